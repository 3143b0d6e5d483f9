// Stand-in for AdMob's OnUserEarnedRewardListener.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.V4;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(V4 reward);
}
