// Stand-in for AndroidX's ContextCompat: colours, drawables, a permission check and the main-thread executor.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.concurrent.Executor;

public final class ContextCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /**
     * Context.getMainExecutor exists only from API 28, while ContextCompat also covers older
     * versions.
     */
    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
