// Stand-in for AdMob's AdError.
package com.google.android.gms.internal.ads;

public final class fc {
}
