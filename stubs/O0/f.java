// Stand-in for AndroidX's ViewBindings: findViewById on a view.
package O0;

import android.view.View;

public final class f {
    public static View a(View view, int id) {
        return view.findViewById(id);
    }
}
