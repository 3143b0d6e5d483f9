// Stand-in for ML Kit's InputImage: an upright copy of a camera frame's luminance (its Y plane).
package com.google.mlkit.vision.common;

import android.media.Image;

import java.nio.ByteBuffer;

/**
 * Keeps only the frame's Y plane as public turned bytes, where ML Kit's InputImage keeps the Image
 * itself and its rotation.
 */
public final class InputImage {
    public final byte[] luminance;
    public final int width;
    public final int height;

    InputImage(byte[] luminance, int width, int height) {
        this.luminance = luminance;
        this.width = width;
        this.height = height;
    }

    /** rotation is how far (clockwise, in degrees) the frame must turn to be upright. */
    public static InputImage fromMediaImage(Image image, int rotation) {
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        int w = image.getWidth();
        int h = image.getHeight();
        boolean turned = rotation % 180 != 0;
        int width = turned ? h : w;
        byte[] out = new byte[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int index;
                switch (rotation) {
                    case 90: index = x * width + h - 1 - y; break;
                    case 180: index = (h - 1 - y) * width + w - 1 - x; break;
                    case 270: index = (w - 1 - x) * width + y; break;
                    // Any rotation but 90, 180 or 270 lands here and is copied unturned, while ML
                    // Kit rejects such a value with an IllegalArgumentException.
                    default: index = y * width + x;
                }
                out[index] = buffer.get(y * rowStride + x * pixelStride);
            }
        }
        return new InputImage(out, width, turned ? w : h);
    }
}
