// Stand-in for AdMob's rewarded ad: every load fills; a shown ad grants its reward, then closes.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

public final class ed {
    public i1.q callback;

    public static void load(Context context, i1.AdRequest request, C1.b_2 loadCallback) {
        loadCallback.d(new ed());
    }

    public void show(Activity activity, i1.l_2 listener) {
        listener.a(new V4(new Sc(30, "scans")));
        if (callback != null) callback.a();
    }
}
