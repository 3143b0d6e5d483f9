// Stand-in for AdMob's InterstitialAd: every load fills.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.InterstitialAdImpl;

public abstract class InterstitialAd {
    public static void load(Context context, AdRequest request, AdLoadCallback loadCallback) {
        // Succeeds before load returns, while AdMob calls back later.
        loadCallback.onAdLoaded(new InterstitialAdImpl());
    }
}
