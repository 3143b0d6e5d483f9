// Stand-in for AdMob's reward item behind its remote interface: its amount and its type.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class RemoteRewardItem {
    public final int amount;
    public final String type;

    public RemoteRewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() throws RemoteException {
        return amount;
    }

    public String getType() throws RemoteException {
        return type;
    }
}
