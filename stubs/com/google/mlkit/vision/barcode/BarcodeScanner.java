// Stand-in for ML Kit's BarcodeScanner: finds every code in an image with ZXing, in ML Kit's formats.
package com.google.mlkit.vision.barcode;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;

public final class BarcodeScanner {
    /** ML Kit's format of each ZXing format, by its ordinal; 0 where ML Kit has none. */
    static final int[] FORMATS = {
            Barcode.FORMAT_AZTEC, Barcode.FORMAT_CODABAR, Barcode.FORMAT_CODE_39, Barcode.FORMAT_CODE_93,
            Barcode.FORMAT_CODE_128, Barcode.FORMAT_DATA_MATRIX, Barcode.FORMAT_EAN_8, Barcode.FORMAT_EAN_13,
            Barcode.FORMAT_ITF, 0, Barcode.FORMAT_PDF417, Barcode.FORMAT_QR_CODE, 0, 0,
            Barcode.FORMAT_UPC_A, Barcode.FORMAT_UPC_E, 0};

    final EnumMap<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    BarcodeScanner(int formats) {
        ArrayList<BarcodeFormat> possible = new ArrayList<>();
        for (BarcodeFormat format : BarcodeFormat.values()) {
            int mlKitFormat = FORMATS[format.ordinal()];
            if (mlKitFormat != 0 && (formats == 0 || (formats & mlKitFormat) != 0)) possible.add(format);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, possible);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    /** Decodes at once; the task's result is the list of Barcodes found (empty when none). */
    public Task process(InputImage image) {
        // Decodes on the calling thread before returning, where ML Kit works in the background;
        // only the luminance plane is read.
        TaskCompletionSource source = new TaskCompletionSource();
        ArrayList<Barcode> barcodes = new ArrayList<>();
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(image.luminance, image.width, image.height, 0, 0, image.width, image.height, false)));
            for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints)) {
                Rect box = null;
                // The box spans ZXing's result points, such as a QR code's finder-pattern centres,
                // so it can be smaller than the box ML Kit draws around the whole code.
                ResultPoint[] points = result.getResultPoints();
                for (ResultPoint point : points == null ? new ResultPoint[0] : points) {
                    int x = Math.round(point.getX());
                    int y = Math.round(point.getY());
                    if (box == null) box = new Rect(x, y, x, y);
                    else box.union(x, y);
                }
                barcodes.add(new Barcode(result.getText(), FORMATS[result.getBarcodeFormat().ordinal()], box));
            }
        } catch (NotFoundException e) {
            // no code in the image
        } catch (RuntimeException e) {
            source.setException(e);
            return source.getTask();
        }
        source.setResult(barcodes);
        return source.getTask();
    }
}
