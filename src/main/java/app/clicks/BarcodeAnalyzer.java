package app.clicks;

import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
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
    public boolean paused;
    public final Function3 resultSink;
    public final Function1 cooldownCallback;
    public final BarcodeScanner scanner;
    public final HashMap<String, Long> lastSeen;
    public final ScanProfile mode;
    public final BarcodeFilterRules rules;

    public BarcodeAnalyzer(ViewfinderOverlay viewfinderOverlay, ScanPairingCallback scanPairingCallback, MainActivityIntCallback mainActivityIntCallback) {
        this.resultSink = scanPairingCallback;
        this.cooldownCallback = mainActivityIntCallback;
        BarcodeScannerOptions barcodeScannerOptionsBuild = new BarcodeScannerOptions.Builder().setBarcodeFormats(0).build();
        BarcodeScanner client = BarcodeScanning.getClient(barcodeScannerOptionsBuild);
        this.scanner = client;
        this.lastSeen = new HashMap<>();
        this.mode = ScanProfile.DISPATCH;
        // ML Kit format constants accepted by default
        Integer[] formats = new Integer[13];
        formats[0] = 1;
        formats[1] = 2;
        formats[2] = 4;
        formats[3] = 32;
        formats[4] = 64;
        formats[5] = 512;
        formats[6] = 1024;
        formats[7] = 256;
        formats[8] = 16;
        formats[9] = 2048;
        formats[10] = 4096;
        formats[11] = 128;
        formats[12] = 8;
        int capacity = MapsKt.mapCapacity(13);
        LinkedHashSet<Integer> allowedFormats = new LinkedHashSet<>(capacity);
        for (int i = 0; i < 13; i++) {
            allowedFormats.add(formats[i]);
        }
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

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public void analyze(ImageProxy imageProxy) {
        Image image = imageProxy.getImage();
        if (image == null || this.paused) {
            imageProxy.close();
            return;
        }
        InputImage inputImage = InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees());
        Task task = this.scanner.process(inputImage);
        BarcodeScanHandler handler = new BarcodeScanHandler(this, 0, imageProxy);
        RewardListener successListener = new RewardListener(handler);
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, successListener);
        task.addOnFailureListener(executor, new TaskFailureListener(5));
        TaskCompleteListener completeListener = new TaskCompleteListener(imageProxy, 14);
        task.addOnCompleteListener(executor, completeListener);
    }
}
