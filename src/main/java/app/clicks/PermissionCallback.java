/*
 * Receives the camera permission result for kind 15: when granted, camera setup starts through
 * initCamera, and when refused, a long toast is shown and nothing else happens. Other kinds ignore
 * the result.
 */
package app.clicks;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.oblaria.pro.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/* Receives a permission request's result.
   Variants: camera permission */
public final class PermissionCallback implements ActivityResultCallback {
    public final int kind;
    public final MainActivity activity;

    public PermissionCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 15:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The result of a single-permission request is a Boolean, which this cast relies
                // on.
                if (((Boolean) result).booleanValue()) {
                    activity.initCamera();
                } else {
                    Toast.makeText(activity, "Camera permission is needed to scan", Toast.LENGTH_LONG).show();
                }
                return;
        }
    }
}
