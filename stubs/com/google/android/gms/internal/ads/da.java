// Stand-in for AdMob's interstitial: c takes its full-screen content callback.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class da extends InterstitialAd {
    public final p1.J_2 c = new p1.J_2();
}
