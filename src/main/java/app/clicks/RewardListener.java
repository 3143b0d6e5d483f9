/*
 * Adapts one Function1 callback to two listener interfaces. On an earned reward it reads the
 * amount from the reward item, logs the amount and type, and invokes the callback with that
 * amount, or with 50 when the amount is not positive. On a task success it passes the result
 * through unchanged.
 */
package app.clicks;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.EarnedReward;
import com.google.android.gms.internal.ads.RemoteRewardItem;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes an earned reward (50 when the reported amount is not positive) or a task result to a callback.
 */
public final class RewardListener implements OnUserEarnedRewardListener, OnSuccessListener {
    public final Function1 listener;

    /**
     * Creates a new RewardListener instance.
     * @param callback Callback invoked with the reward amount or the success result.
     */
    public RewardListener(Lambda callback) {
        // The callback is cast to Function1, so an object of any other type fails here with
        // ClassCastException.
        this.listener = (Function1) callback;
    }

    @Override
    public void onUserEarnedReward(EarnedReward earnedReward) {
        Function1 listener = this.listener;
        // Fails with an exception when the callback is null, before the reward item is read.
        Intrinsics.checkNotNullParameter(listener, "$onRewardEarned");
        RemoteRewardItem rewardItem = earnedReward.rewardItem;
        // The amount stays 0 when the reward item is missing or the remote call throws; the
        // failure is only logged and the method goes on.
        int amount = 0;
        if (rewardItem != null) {
            try {
                amount = rewardItem.getAmount();
            } catch (RemoteException e) {
                AdsLog.warn("Could not forward getAmount to RewardItem", e);
            }
        }
        String type = null;
        if (rewardItem != null) {
            try {
                type = rewardItem.getType();
            } catch (RemoteException e2) {
                AdsLog.warn("Could not forward getType to RewardItem", e2);
            }
        }
        Log.i("AdManager", "User earned reward: " + amount + " " + type);
        int reward = 0;
        if (rewardItem != null) {
            try {
                reward = rewardItem.getAmount();
            } catch (RemoteException e3) {
                AdsLog.warn("Could not forward getAmount to RewardItem", e3);
            }
        }
        // Worked cases: an amount of 10 forwards 10, while 0, -3, a missing item or a failed read
        // here forwards 50. If this read succeeds but the re-read below fails, 0 is forwarded.
        if (reward > 0) {
            int rewardAmount = 0;
            if (rewardItem != null) {
                try {
                    rewardAmount = rewardItem.getAmount();
                } catch (RemoteException e4) {
                    AdsLog.warn("Could not forward getAmount to RewardItem", e4);
                }
            }
            reward = rewardAmount;
        } else {
            reward = 50;
        }
        // The int is boxed to Integer before it reaches the callback.
        listener.invoke(reward);
    }

    @Override
    public void onSuccess(Object p0) {
        Function1 listener = this.listener;
        // The result goes to the same callback untouched, so that callback may receive either an
        // Integer reward or any task result.
        Intrinsics.checkNotNullParameter(listener, "$tmp0");
        listener.invoke(p0);
    }
}
