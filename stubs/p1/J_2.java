// Stand-in for AdMob's full-screen content holder of an interstitial: A2 sets the callback.
package p1;

import android.os.RemoteException;

public final class J_2 {
    public s_2 callback;

    public void A2(s_2 callback) throws RemoteException {
        this.callback = callback;
    }
}
