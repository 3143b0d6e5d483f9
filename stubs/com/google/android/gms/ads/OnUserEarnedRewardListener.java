// Stand-in for AdMob's OnUserEarnedRewardListener.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.EarnedReward;


public interface OnUserEarnedRewardListener {
    /**
     * Gets an EarnedReward, where the real listener gets a RewardItem.
     */
    void onUserEarnedReward(EarnedReward reward);
}
