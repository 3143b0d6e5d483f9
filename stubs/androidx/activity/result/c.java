// Stand-in for AndroidX's ActivityResultLauncher: a(permission) asks for the permission and hands the answer on.
package androidx.activity.result;

public final class c {
    public final e.h_2 activity;
    public final b callback;
    public final int requestCode;

    public c(e.h_2 activity, b callback, int requestCode) {
        this.activity = activity;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    public final void a(Object input) {
        String permission = (String) input;
        if (activity.checkSelfPermission(permission) == 0) {
            callback.a(Boolean.TRUE);
        } else {
            activity.requestPermissions(new String[]{permission}, requestCode);
        }
    }
}
