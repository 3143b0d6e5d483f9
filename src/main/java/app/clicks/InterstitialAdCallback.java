package app.clicks;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.google.android.gms.internal.ads.RemoteInterstitialAd;
import com.google.android.gms.internal.ads.FullScreenContentCallbackWrapper;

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
        InterstitialAdImpl interstitialAd = (InterstitialAdImpl) loadedAd;
        
        try {
            RemoteInterstitialAd fullScreenContentCallback = interstitialAd.remote;
            // When remote is null, no full-screen content callback is attached; a RemoteException
            // is only logged and the loaded ad stays stored.
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.setFullScreenContentCallback(new FullScreenContentCallbackWrapper(contentCallback));
            }
        } catch (RemoteException e) {
            AdsLog.error("#007 Could not call remote method.", e);
        }
    }
}
