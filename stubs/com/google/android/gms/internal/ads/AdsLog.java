// Stand-in for AdMob's client logger: warn and error.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdsLog {
    public static void warn(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void error(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
