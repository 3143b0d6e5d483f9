// Stand-in for the holder DelayedCallback's second kind reads its receiver from.
package com.google.android.gms.internal.ads;

public class Zo {
    public Object m;
}
