// Stand-in for the remote side of an AdMob interstitial: it holds the full-screen content callback.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class RemoteInterstitialAd {
    public FullScreenContentCallbackWrapper callback;

    public void setFullScreenContentCallback(FullScreenContentCallbackWrapper callback) throws RemoteException {
        this.callback = callback;
    }
}
