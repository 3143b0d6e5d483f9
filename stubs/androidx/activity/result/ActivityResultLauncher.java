// Stand-in for AndroidX's ActivityResultLauncher: launch(permission) asks for the permission and hands the answer on.
package androidx.activity.result;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityResultLauncher {
    public final AppCompatActivity activity;
    public final ActivityResultCallback callback;
    public final int requestCode;

    public ActivityResultLauncher(AppCompatActivity activity, ActivityResultCallback callback, int requestCode) {
        this.activity = activity;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    public final void launch(Object input) {
        String permission = (String) input;
        if (activity.checkSelfPermission(permission) == 0) {
            // Calls back at once, inside launch; AndroidX posts an already granted result to run
            // later.
            callback.onActivityResult(Boolean.TRUE);
        } else {
            activity.requestPermissions(new String[]{permission}, requestCode);
        }
    }
}
