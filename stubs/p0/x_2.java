// Stand-in for AndroidX's RecyclerView.Adapter: a() count, c(holder, pos) bind, d(parent) create.
package p0;

import android.view.ViewGroup;

public abstract class x_2 {
    public final y_2 a = new y_2();

    public abstract int a();

    public abstract void c(W_2 holder, int position);

    public abstract W_2 d(ViewGroup parent);
}
