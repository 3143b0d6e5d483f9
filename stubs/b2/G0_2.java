// Stand-in for AndroidX's ContextCompat: a permission check and the main-thread executor.
package b2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class G0_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static Executor c(Context context) {
        return context.getMainExecutor();
    }
}
