/*
 * Reloads the interstitial once the shown one is closed or fails to show, by clearing the
 * manager's held ad and calling loadInterstitial.
 */
package ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;


/* The interstitial's full-screen callback: once it is closed, or fails to show, the next one loads. */
public final class InterstitialDismissCallback extends FullScreenContentCallback {
    public final AdManager adManager;

    public InterstitialDismissCallback(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Must be cleared first, because loadInterstitial returns early while an ad is still held.
        adManager.interstitialAd = null;
        adManager.loadInterstitial();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }
}
