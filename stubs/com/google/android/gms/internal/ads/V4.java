// Stand-in for AdMob's earned-reward event: l the reward item.
package com.google.android.gms.internal.ads;

public final class V4 {
    public final Sc l;

    public V4(Sc l) {
        this.l = l;
    }
}
