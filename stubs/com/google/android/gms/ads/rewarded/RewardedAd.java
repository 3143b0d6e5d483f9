// Stand-in for AdMob's rewarded ad: every load fills; a shown ad grants its reward, then closes.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.internal.ads.EarnedReward;
import com.google.android.gms.internal.ads.RemoteRewardItem;

public final class RewardedAd {
    FullScreenContentCallback callback;

    public static void load(Context context, AdRequest request, AdLoadCallback loadCallback) {
        // Fills before load returns, while AdMob calls back later.
        loadCallback.onAdLoaded(new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Shows nothing: it grants 30 scans at once, then reports dismissal.
        listener.onUserEarnedReward(new EarnedReward(new RemoteRewardItem(30, "scans")));
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
