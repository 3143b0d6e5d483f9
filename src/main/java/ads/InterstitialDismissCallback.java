package ads;

import com.google.android.gms.internal.ads.fc;

/* The interstitial's full-screen callback: once it is closed, or fails to show, the next one loads. */
public final class InterstitialDismissCallback extends i1.q {
    public final AdManager adManager;

    public InterstitialDismissCallback(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void a() {
        adManager.interstitialAd = null;
        adManager.loadInterstitial();
    }

    @Override
    public final void c(fc adError) {
        a();
    }
}
