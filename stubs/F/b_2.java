// Stand-in for AndroidX's ContextCompat.getColor.
package F;

import android.content.Context;

public final class b_2 {
    public static int a(Context context, int id) {
        return context.getColor(id);
    }
}
