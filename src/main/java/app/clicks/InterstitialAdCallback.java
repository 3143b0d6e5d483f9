package app.clicks;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.da;

import ads.AdManager;
import ads.InterstitialDismissCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Load callback for the interstitial ad; stores the loaded ad and attaches a full-screen content callback.
 */
public final class InterstitialAdCallback extends AdLoadCallback {
    /**
     * Both load outcomes set interstitialLoading to false; only success stores the ad in
     * interstitialAd, and failure clears it.
     */
    public final AdManager ad;

    /**
     * Creates a new InterstitialAdCallback instance.
     * @param ad Ad state that receives the loaded interstitial.
     */
    public InterstitialAdCallback(AdManager ad) {
        this.ad = ad;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AdManager adManager = this.ad;
        adManager.interstitialAd = null;
        adManager.interstitialLoading = false;
        Log.w("AdManager", "Failed to load interstitial ad: " + error.getMessage());
    }

    @Override
    public final void onAdLoaded(Object result) {
        InterstitialAd loadedAd = (InterstitialAd) result;
        Intrinsics.checkNotNullParameter(loadedAd, "ad");
        AdManager adManager = this.ad;
        adManager.interstitialAd = loadedAd;
        adManager.interstitialLoading = false;
        Log.i("AdManager", "AdMob Interstitial loaded successfully");
        InterstitialDismissCallback contentCallback = new InterstitialDismissCallback(adManager);
        da interstitialAd = (da) loadedAd;
        
        try {
            p1.J_2 fullScreenContentCallback = interstitialAd.c;
            // When c is null, no full-screen content callback is attached; a RemoteException is
            // only logged and the loaded ad stays stored.
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.A2(new p1.s_2(contentCallback));
            }
        } catch (RemoteException e) {
            t1.g.k("#007 Could not call remote method.", e);
        }
    }
}
