package tasks;

import android.util.Log;

/* Handles a failed task.
   Variants: barcode scan (logged) */
public final class TaskFailureListener implements i2.f {
    public final int kind;

    public TaskFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (kind) {
            case 5:
                w3.f.e("e", exception);
                Log.e("BarcodeAnalyzer", "Barcode scanning failed", exception);
                return;
        }
    }
}
