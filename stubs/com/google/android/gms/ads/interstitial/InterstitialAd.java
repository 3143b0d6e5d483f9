// Stand-in for AdMob's InterstitialAd: every load fills.
package u1;

import android.content.Context;

import com.google.android.gms.internal.ads.da;

public abstract class a_2 {
    public static void load(Context context, i1.AdRequest request, C1.b_2 loadCallback) {
        loadCallback.d(new da());
    }
}
