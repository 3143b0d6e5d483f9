// Stand-in for AndroidX's RecyclerView.AdapterDataObservable: b() tells the list to redraw.
package p0;

import android.database.DataSetObservable;

public final class y_2 extends DataSetObservable {
    public final void b() {
        notifyChanged();
    }
}
