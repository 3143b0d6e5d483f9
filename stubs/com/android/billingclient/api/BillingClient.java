// Stand-in for Play Billing's BillingClient: it answers unpaid; only a test adds to `owned`.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public interface Listener {
        void onPurchasesResponse(BillingResult result, List purchases);

        void onProductDetails(BillingResult result, ArrayList details);
    }

    public static final ArrayList<Purchase> owned = new ArrayList<>();
    public final Listener updates;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BillingClient(Listener updates) {
        this.updates = updates;
    }

    /**
     * Succeeds at once, with no service connection.
     */
    public BillingResult startConnection() {
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryPurchases(Listener listener) {
        ArrayList<Purchase> list = new ArrayList<>(owned);
        handler.post(() -> listener.onPurchasesResponse(new BillingResult(BillingResponseCode.OK), list));
    }

    public void queryProductDetails(List<String> ids, Listener listener) {
        ArrayList<ProductDetails> list = new ArrayList<>();
        // Returns a product for every id, titled with the id itself; Play returns only products it
        // knows, with their store titles.
        for (String id : ids) list.add(new ProductDetails(id, id));
        handler.post(() -> listener.onProductDetails(new BillingResult(BillingResponseCode.OK), list));
    }

    // No purchase completes: the flow ends as USER_CANCELED
    public BillingResult launchBillingFlow(Activity activity, ProductDetails product) {
        handler.post(() -> updates.onPurchasesResponse(new BillingResult(BillingResponseCode.USER_CANCELED), new ArrayList<>()));
        return new BillingResult(BillingResponseCode.OK);
    }
}
