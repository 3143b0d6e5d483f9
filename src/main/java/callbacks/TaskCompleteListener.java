/*
 * Adapts numbered kinds of completion handling to the Play services OnCompleteListener; target is
 * cast to whatever the chosen kind expects.
 */
package callbacks;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

/* Runs when a task is done, whether it succeeded or not.
   Variants: closes the analysed camera frame */
public final class TaskCompleteListener implements OnCompleteListener {
    public final int kind;
    public final Object target;

    public TaskCompleteListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        // Only kind 14 has a branch; any other kind returns doing nothing.
        switch (kind) {
            case 14:
                ImageProxy imageProxy = (ImageProxy) this.target;
                Intrinsics.checkNotNullParameter(imageProxy, "$imageProxy");
                Intrinsics.checkNotNullParameter(task, "it");
                // Closing on every outcome, failure included, frees the frame so CameraX can hand
                // the analyzer the next one.
                imageProxy.close();
                return;
        }
    }
}
