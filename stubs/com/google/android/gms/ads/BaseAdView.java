// Stand-in for AdMob's BaseAdView: a loaded banner is a plain "Ad" box; destroy() removes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows a local grey box 50 dp high; no ad is fetched.
 */
public class BaseAdView extends FrameLayout {
    public BaseAdView(Context context) {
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

    public final void destroy() {
        removeAllViews();
    }
}
