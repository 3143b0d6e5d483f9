// Stand-in for ML Kit's BarcodeScannerOptions: the formats to look for (0: all).
package com.google.mlkit.vision.barcode;

public final class BarcodeScannerOptions {
    final int formats;

    BarcodeScannerOptions(int formats) {
        this.formats = formats;
    }

    /**
     * Keeps only the format mask; ML Kit's Builder also offers setExecutor, which this stub lacks.
     */
    public static final class Builder {
        int formats;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            formats = format;
            for (int more : moreFormats) formats |= more;
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats);
        }
    }
}
