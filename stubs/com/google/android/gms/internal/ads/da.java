// Stand-in for AdMob's interstitial: c takes its full-screen content callback.
package com.google.android.gms.internal.ads;

public final class da extends u1.a_2 {
    public final p1.J_2 c = new p1.J_2();
}
