// Stand-in for AdMob's FullScreenContentCallback: a the ad closed, c it failed to show.
package i1;

import com.google.android.gms.internal.ads.fc;

public abstract class q {
    public void a() {
    }

    public void c(fc error) {
    }
}
