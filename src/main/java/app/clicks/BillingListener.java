/*
 * Receives Google Play Billing results for a BillingManager. Product detail responses fill the
 * manager's productDetails cache, keyed by product id. Purchase responses tell the manager when
 * the account holds a non-pending purchase. Both handlers do nothing unless the response code is
 * OK.
 */
package app.clicks;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import billing.BillingManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BillingListener implements BillingClient.Listener {
    /**
     * Selects the purchase-response branch. Kind 0 and every other kind apply the same ownership
     * rule.
     */
    public final int kind;
    public final BillingManager manager;

    public BillingListener(BillingManager billingManager, int kind) {
        this.kind = kind;
        this.manager = billingManager;
    }

    public void onProductDetails(BillingResult billingResult, ArrayList arrayList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ProductDetails productDetails = (ProductDetails) it.next();
                String productId = productDetails.getProductId();
                // A repeated product id overwrites the earlier entry, so the cache keeps the last
                // details received.
                this.manager.productDetails.put(productId, productDetails);
                Log.i("BillingManager", "Found product: " + productDetails.getProductId() + " - " + productDetails.getTitle());
            }
        }
    }

    public void onPurchasesResponse(BillingResult result, List list) {
        switch (this.kind) {
            case 0:
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Iterator it = list.iterator();
                    // A pending purchase is not owned yet; any other one counts as owned
                    while (it.hasNext()) {
                        // The loop stops at the first non-pending purchase. So
                        // onOwnedPurchaseFound runs at most once per response, and never for an
                        // empty or all-pending list.
                        if (((Purchase) it.next()).getPurchaseState() != Purchase.PurchaseState.PENDING) {
                            this.manager.onOwnedPurchaseFound();
                            return;
                        }
                    }
                }
                return;
            default:
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        if (((Purchase) it2.next()).getPurchaseState() != Purchase.PurchaseState.PENDING) {
                            this.manager.onOwnedPurchaseFound();
                            return;
                        }
                    }
                }
                return;
        }
    }
}
