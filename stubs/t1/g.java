// Stand-in for AdMob's client logger: j warns, k logs an error.
package t1;

import android.util.Log;

public final class g {
    public static void j(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void k(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
