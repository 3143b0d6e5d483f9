/*
 * Feeds CameraX analysis frames to an ML Kit barcode scanner and sends the result through
 * listeners on the main thread. The constructor builds the scanner and a default
 * BarcodeFilterRules. analyze wraps each frame with its rotation and hands the detected codes to a
 * BarcodeScanHandler of kind 0. That handler filters the codes against rules and reports either an
 * accepted code to resultSink or a remaining wait to cooldownCallback. The lastSeen map is the
 * state the handler reads and updates from frame to frame to hold back repeats of the same value.
 */
package app.clicks;

import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.oblaria.pro.ViewfinderOverlay;

import callbacks.TaskCompleteListener;
import tasks.TaskFailureListener;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class BarcodeAnalyzer implements ImageAnalysis.Analyzer {
    /**
     * When true, analyze closes each frame at once without scanning. The flag is read only at the
     * start of analyze, so a scan already in flight still reports.
     */
    public boolean paused;
    public final Function3 resultSink;
    public final Function1 cooldownCallback;
    public final BarcodeScanner scanner;
    /**
     * Maps each accepted raw value to the epoch milliseconds when it was last accepted. The
     * handler updates and prunes it, always on the main thread.
     */
    public final HashMap<String, Long> lastSeen;
    public final ScanProfile mode;
    public final BarcodeFilterRules rules;

    public BarcodeAnalyzer(ViewfinderOverlay viewfinderOverlay, ScanPairingCallback scanPairingCallback, MainActivityIntCallback mainActivityIntCallback) {
        this.resultSink = scanPairingCallback;
        this.cooldownCallback = mainActivityIntCallback;
        // The scanner is asked for every format ML Kit supports. Narrowing to the list below
        // happens later, in BarcodeScanHandler, through rules.allowedFormats.
        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS).build();
        BarcodeScanner client = BarcodeScanning.getClient(options);
        this.scanner = client;
        this.lastSeen = new HashMap<>();
        this.mode = ScanProfile.DISPATCH;
        // ML Kit format constants accepted by default
        Integer[] formats = new Integer[13];
        formats[0] = Barcode.FORMAT_CODE_128;
        formats[1] = Barcode.FORMAT_CODE_39;
        formats[2] = Barcode.FORMAT_CODE_93;
        formats[3] = Barcode.FORMAT_EAN_13;
        formats[4] = Barcode.FORMAT_EAN_8;
        formats[5] = Barcode.FORMAT_UPC_A;
        formats[6] = Barcode.FORMAT_UPC_E;
        formats[7] = Barcode.FORMAT_QR_CODE;
        formats[8] = Barcode.FORMAT_DATA_MATRIX;
        formats[9] = Barcode.FORMAT_PDF417;
        formats[10] = Barcode.FORMAT_AZTEC;
        formats[11] = Barcode.FORMAT_ITF;
        formats[12] = Barcode.FORMAT_CODABAR;
        int capacity = MapsKt.mapCapacity(13);
        LinkedHashSet<Integer> allowedFormats = new LinkedHashSet<>(capacity);
        for (int i = 0; i < 13; i++) {
            allowedFormats.add(formats[i]);
        }
        // Defaults: any value of 1 to 4096 characters, with a blank prefix and suffix so those
        // checks are skipped. The same value is accepted again only after 800 ms.
        BarcodeFilterRules filterRules = new BarcodeFilterRules();
        filterRules.allowedFormats = allowedFormats;
        filterRules.minLength = 1;
        filterRules.maxLength = 4096;
        filterRules.requiredPrefix = "";
        filterRules.requiredSuffix = "";
        filterRules.duplicateLockoutMs = 800L;
        filterRules.acceptDuplicates = false;
        this.rules = filterRules;
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        Image image = imageProxy.getImage();
        // A frame with no backing image, or any frame while paused, is closed here and gets no
        // callback. On the scanning path the proxy stays open and is handed on to the task
        // listeners.
        if (image == null || this.paused) {
            imageProxy.close();
            return;
        }
        InputImage inputImage = InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees());
        Task task = this.scanner.process(inputImage);
        BarcodeScanHandler handler = new BarcodeScanHandler(this, 0, imageProxy);
        RewardListener successListener = new RewardListener(handler);
        // All three listeners run on the main thread, so the handler's reads and writes of
        // lastSeen and its callbacks never overlap.
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, successListener);
        task.addOnFailureListener(executor, new TaskFailureListener(5));
        // Registered last and given the proxy. A completion listener fires after both success and
        // failure.
        TaskCompleteListener completeListener = new TaskCompleteListener(imageProxy, 14);
        task.addOnCompleteListener(executor, completeListener);
    }
}
