// Stand-in for AdMob's interstitial: its remote side takes the full-screen content callback.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdImpl extends InterstitialAd {
    public final RemoteInterstitialAd remote = new RemoteInterstitialAd();
}
