package ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.clicks.InterstitialAdCallback;
import app.clicks.RewardListener;
import app.clicks.RewardedAdDismissCallback;
import app.clicks.RewardedAdLoadCallback;

import billing.AdDismissAction;
import billing.BillingManager;

import com.google.android.gms.internal.ads.ed;
import com.oblaria.pro.MainActivity;

import kotlin.jvm.internal.Lambda;

/* The banner, the rewarded ad and the interstitial; none of them for Pro. */
public final class AdManager {
    public final MainActivity activity;
    public final BillingManager billingManager;
    public i1.f bannerAdView;
    public FrameLayout bannerContainer;
    public i1.AdRequest bannerRequest;
    public ed rewardedAd;
    public boolean isLoading;
    /**
     * The interstitial: interstitialLoading is true while it loads, interstitialAd the loaded one.
     */
    public boolean interstitialLoading;
    public u1.a_2 interstitialAd;

    public AdManager(MainActivity activity, BillingManager billingManager) {
        this.activity = activity;
        this.billingManager = billingManager;
        loadRewardedAd();
        loadInterstitial();
    }

    public final void loadBanner(FrameLayout container) {
        if (billingManager.isPurchased()) return;
        i1.f old = bannerAdView;
        if (old != null) old.a();
        container.removeAllViews();
        i1.f view = new i1.f(activity);
        container.addView(view);
        container.setVisibility(View.VISIBLE);
        bannerAdView = view;
        bannerContainer = container;
        bannerRequest = new i1.AdRequest();
        view.loadAd(bannerRequest);
    }

    public final void loadRewardedAd() {
        if (isLoading || rewardedAd != null || billingManager.isPurchased()) return;
        isLoading = true;
        ed.load(activity, new i1.AdRequest(), new RewardedAdLoadCallback(this));
    }

    // The reward goes to onReward; closing the ad resumes scanning.
    public final void showRewardedAd(Lambda onReward) {
        ed ad = rewardedAd;
        if (ad == null) {
            Toast.makeText(activity, "Ad not ready yet, try again shortly", 0).show();
            loadRewardedAd();
            new AdDismissAction(activity).invoke();
            return;
        }
        ad.callback = new RewardedAdDismissCallback(this, new AdDismissAction(activity));
        ad.show(activity, new RewardListener(onReward));
    }

    public final void loadInterstitial() {
        if (interstitialLoading || interstitialAd != null || billingManager.isPurchased()) return;
        interstitialLoading = true;
        u1.a_2.load(activity, new i1.AdRequest(), new InterstitialAdCallback(this));
    }
}
