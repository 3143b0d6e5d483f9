package app.clicks;

import android.util.Log;

import com.google.android.gms.internal.ads.ed;

import ads.AdManager;

public final class RewardedAdLoadCallback extends C1.b_2 {
    public final AdManager adManager;

    public RewardedAdLoadCallback(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void d(Object rewardedAd) {
        ed ad = (ed) rewardedAd;
        AdManager adManager = this.adManager;
        adManager.rewardedAd = ad;
        adManager.isLoading = false;
        Log.i("AdManager", "AdMob Rewarded Ad loaded successfully");
    }

    @Override
    public final void b(i1.i_2 loadAdError) {
        AdManager adManager = this.adManager;
        adManager.rewardedAd = null;
        adManager.isLoading = false;
        Log.w("AdManager", "Failed to load rewarded ad: " + (String) loadAdError.o);
    }
}
