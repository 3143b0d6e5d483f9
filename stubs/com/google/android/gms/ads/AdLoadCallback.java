// Stand-in for AdMob's AdLoadCallback: onAdLoaded gets the loaded ad, onAdFailedToLoad the load error.
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    /**
     * Takes Object, where the real callback is typed by the ad.
     */
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
