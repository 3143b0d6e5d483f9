/*
 * Full-screen callback for a rewarded ad. Whether the ad was closed or failed to show, it clears
 * the manager's current ad, asks for the next one and then runs onDismiss.
 */
package app.clicks;

import ads.AdManager;
import billing.AdDismissAction;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function0;

public final class RewardedAdDismissCallback extends FullScreenContentCallback {
    public final AdManager adManager;
    public final Function0 onDismiss;

    public RewardedAdDismissCallback(AdManager adManager, AdDismissAction onDismiss) {
        this.adManager = adManager;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdManager adManager = this.adManager;
        adManager.rewardedAd = null;
        adManager.loadRewardedAd();
        this.onDismiss.invoke();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager adManager = this.adManager;
        adManager.rewardedAd = null;
        adManager.loadRewardedAd();
        // Both paths end the same way, so the caller's onDismiss runs even when the ad never
        // appeared.
        this.onDismiss.invoke();
    }
}
