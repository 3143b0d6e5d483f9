/*
 * Owns the app's ad objects: a banner placed into a given container, one preloaded rewarded ad and
 * one preloaded interstitial, none of which load once the purchase is recorded. The constructor
 * starts both full-screen loads at once, and the load callbacks are given this manager. The
 * interstitial's dismiss callback clears the held ad and calls loadInterstitial again. Each load
 * method is guarded by its own in-flight flag and by the held ad, so repeated calls never start a
 * second request.
 */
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.oblaria.pro.MainActivity;

import kotlin.jvm.internal.Lambda;

/* The banner, the rewarded ad and the interstitial; none of them for Pro. */
public final class AdManager {
    public final MainActivity activity;
    public final BillingManager billingManager;
    public AdView bannerAdView;
    public FrameLayout bannerContainer;
    public AdRequest bannerRequest;
    public RewardedAd rewardedAd;
    /**
     * Set while a rewarded request is in flight; together with rewardedAd it keeps loadRewardedAd
     * from starting a second request.
     */
    public boolean isLoading;
    /**
     * The interstitial: interstitialLoading is true while it loads, interstitialAd the loaded one.
     */
    public boolean interstitialLoading;
    public InterstitialAd interstitialAd;

    public AdManager(MainActivity activity, BillingManager billingManager) {
        this.activity = activity;
        this.billingManager = billingManager;
        loadRewardedAd();
        loadInterstitial();
    }

    /**
     * Destroys any previous banner before clearing the container, so replacing the banner does not
     * leave the old view alive; the new view, container and request are kept in the fields.
     */
    public final void loadBanner(FrameLayout container) {
        if (billingManager.isPurchased()) return;
        AdView old = bannerAdView;
        if (old != null) old.destroy();
        container.removeAllViews();
        AdView view = new AdView(activity);
        container.addView(view);
        container.setVisibility(View.VISIBLE);
        bannerAdView = view;
        bannerContainer = container;
        bannerRequest = new AdRequest();
        view.loadAd(bannerRequest);
    }

    public final void loadRewardedAd() {
        if (isLoading || rewardedAd != null || billingManager.isPurchased()) return;
        isLoading = true;
        RewardedAd.load(activity, new AdRequest(), new RewardedAdLoadCallback(this));
    }

    // The reward goes to onReward; closing the ad resumes scanning.
    public final void showRewardedAd(Lambda onReward) {
        RewardedAd ad = rewardedAd;
        // With no ad held, the user sees a toast, a new load is tried, and the dismiss action runs
        // straight away, so the flow goes on as if the ad had been closed.
        if (ad == null) {
            Toast.makeText(activity, "Ad not ready yet, try again shortly", Toast.LENGTH_SHORT).show();
            loadRewardedAd();
            new AdDismissAction(activity).invoke();
            return;
        }
        // The dismiss callback is set before show so that the close is seen.
        ad.setFullScreenContentCallback(new RewardedAdDismissCallback(this, new AdDismissAction(activity)));
        ad.show(activity, new RewardListener(onReward));
    }

    public final void loadInterstitial() {
        if (interstitialLoading || interstitialAd != null || billingManager.isPurchased()) return;
        interstitialLoading = true;
        InterstitialAd.load(activity, new AdRequest(), new InterstitialAdCallback(this));
    }
}
