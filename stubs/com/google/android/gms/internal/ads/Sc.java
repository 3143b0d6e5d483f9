// Stand-in for AdMob's reward item: a() its amount, zzf() its type.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class Sc {
    public final int amount;
    public final String type;

    public Sc(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int a() throws RemoteException {
        return amount;
    }

    public String zzf() throws RemoteException {
        return type;
    }
}
