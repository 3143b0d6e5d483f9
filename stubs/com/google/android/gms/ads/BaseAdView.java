// Stand-in for AdMob's BaseAdView: a loaded banner is a plain "Ad" box; a() destroys it.
package i1;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class h_2 extends FrameLayout {
    public h_2(Context context) {
        super(context);
    }

    public final void loadAd(AdRequest request) {
        TextView box = new TextView(getContext());
        box.setText("Ad");
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(0xFFDDDDDD);
        removeAllViews();
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density)));
    }

    public final void a() {
        removeAllViews();
    }
}
