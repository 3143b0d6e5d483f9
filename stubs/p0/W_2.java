// Stand-in for AndroidX's RecyclerView.ViewHolder: holds a row's view.
package p0;

import android.view.View;

public class W_2 {
    public final View itemView;

    public W_2(View itemView) {
        this.itemView = itemView;
    }
}
