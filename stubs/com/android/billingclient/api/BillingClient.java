// Stand-in for Play Billing's BillingClient: it answers unpaid; only a test adds to `owned`.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    public interface Listener {
        void onPurchasesResponse(C0.b_2 result, List purchases);

        void onProductDetails(C0.b_2 result, ArrayList details);
    }

    public static final ArrayList<Purchase> owned = new ArrayList<>();
    public final Listener updates;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BillingClient(Listener updates) {
        this.updates = updates;
    }

    public C0.b_2 startConnection() {
        return new C0.b_2(0);
    }

    public void queryPurchases(Listener listener) {
        ArrayList<Purchase> list = new ArrayList<>(owned);
        handler.post(() -> listener.onPurchasesResponse(new C0.b_2(0), list));
    }

    public void queryProductDetails(List<String> ids, Listener listener) {
        ArrayList<S0.e_2> list = new ArrayList<>();
        for (String id : ids) list.add(new S0.e_2(id, id));
        handler.post(() -> listener.onProductDetails(new C0.b_2(0), list));
    }

    // No purchase completes: the flow ends as USER_CANCELED (1)
    public C0.b_2 launchBillingFlow(Activity activity, S0.e_2 product) {
        handler.post(() -> updates.onPurchasesResponse(new C0.b_2(1), new ArrayList<>()));
        return new C0.b_2(0);
    }
}
