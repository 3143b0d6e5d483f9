// Stand-in for the hash and string helpers the shrinker moved into this class.
package com.google.android.gms.internal.ads;

public final class T_2 {
    public static int f(String s, int h, int m) {
        return (h + s.hashCode()) * m;
    }

    public static String h(int n, String prefix) {
        return prefix + n;
    }
}
