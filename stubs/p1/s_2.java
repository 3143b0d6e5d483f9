// Stand-in for AdMob's wrapper that passes full-screen events to a FullScreenContentCallback.
package p1;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class s_2 {
    public final FullScreenContentCallback callback;

    public s_2(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
