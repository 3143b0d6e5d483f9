package app.clicks;

import com.google.android.gms.internal.ads.fc;

import ads.AdManager;
import billing.AdDismissAction;

import kotlin.jvm.functions.Function0;

public final class RewardedAdDismissCallback extends i1.q {
    public final AdManager adManager;
    public final Function0 onDismiss;

    public RewardedAdDismissCallback(AdManager adManager, AdDismissAction onDismiss) {
        this.adManager = adManager;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void a() {
        AdManager adManager = this.adManager;
        adManager.rewardedAd = null;
        adManager.loadRewardedAd();
        this.onDismiss.invoke();
    }

    @Override
    public final void c(fc adError) {
        AdManager adManager = this.adManager;
        adManager.rewardedAd = null;
        adManager.loadRewardedAd();
        this.onDismiss.invoke();
    }
}
