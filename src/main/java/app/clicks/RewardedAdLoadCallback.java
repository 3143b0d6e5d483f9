/*
 * Load callback for a rewarded ad that records the outcome on the AdManager. A loaded ad is stored
 * and a failure leaves no ad; both clear the isLoading flag.
 */
package app.clicks;

import android.util.Log;

import ads.AdManager;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdLoadCallback extends AdLoadCallback {
    public final AdManager adManager;

    public RewardedAdLoadCallback(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onAdLoaded(Object rewardedAd) {
        // The loaded object is cast to RewardedAd, so any other ad type here throws
        // ClassCastException.
        RewardedAd ad = (RewardedAd) rewardedAd;
        AdManager adManager = this.adManager;
        adManager.rewardedAd = ad;
        adManager.isLoading = false;
        Log.i("AdManager", "AdMob Rewarded Ad loaded successfully");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager adManager = this.adManager;
        adManager.rewardedAd = null;
        adManager.isLoading = false;
        Log.w("AdManager", "Failed to load rewarded ad: " + loadAdError.getMessage());
    }
}
