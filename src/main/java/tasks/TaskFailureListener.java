/*
 * Adapts numbered failure handling to the Play services OnFailureListener; kind 5 logs a failed
 * barcode scan under the BarcodeAnalyzer tag, with the exception's stack trace.
 */
package tasks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/* Handles a failed task.
   Variants: barcode scan (logged) */
public final class TaskFailureListener implements OnFailureListener {
    public final int kind;

    public TaskFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Every other kind falls through and ignores the failure.
        switch (kind) {
            case 5:
                Intrinsics.checkNotNullParameter(exception, "e");
                Log.e("BarcodeAnalyzer", "Barcode scanning failed", exception);
                return;
        }
    }
}
