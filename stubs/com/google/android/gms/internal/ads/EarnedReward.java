// Stand-in for AdMob's earned-reward event: the reward item it carries.
package com.google.android.gms.internal.ads;

public final class EarnedReward {
    public final RemoteRewardItem rewardItem;

    public EarnedReward(RemoteRewardItem rewardItem) {
        this.rewardItem = rewardItem;
    }
}
