// Stand-in for AdMob's FullScreenContentCallback: the ad closed, or it failed to show.
package com.google.android.gms.ads;

/**
 * Lacks the shown, clicked and impression events.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
