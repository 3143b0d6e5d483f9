package app.clicks;

import ads.InterstitialDismissCallback;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.da;

import ads.AdManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Load callback for the interstitial ad; stores the loaded ad and attaches a full-screen content callback.
 */
public final class InterstitialAdCallback extends C1.b_2 {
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
    public final void b(i1.i_2 error) {
        AdManager adManager = this.ad;
        adManager.interstitialAd = null;
        adManager.interstitialLoading = false;
        Log.w("AdManager", "Failed to load interstitial ad: " + (String) error.o);
    }

    @Override
    public final void d(Object result) {
        u1.a_2 loadedAd = (u1.a_2) result;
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
