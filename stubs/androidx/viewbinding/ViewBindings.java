// Stand-in for AndroidX's ViewBindings: finds a view by id below a root view.
package androidx.viewbinding;

import android.view.View;

public final class ViewBindings {
    public static View findChildViewById(View rootView, int id) {
        // Can return the root itself, unlike ViewBindings, which searches only the root's
        // children.
        return rootView.findViewById(id);
    }
}
