package app.clicks;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import billing.BillingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class BillingListener implements BillingClient.Listener {
    public final int kind;
    public final BillingManager manager;

    public BillingListener(BillingManager billingManager, int i) {
        this.kind = i;
        this.manager = billingManager;
    }

    public void onProductDetails(C0.b_2 billingResult, ArrayList arrayList) {
        if (billingResult.b == 0) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                S0.e_2 productDetails = (S0.e_2) it.next();
                String productId = productDetails.c;
                ((HashMap) this.manager.productDetails).put(productId, productDetails);
                Log.i("BillingManager", "Found product: " + productDetails.c + " - " + productDetails.f);
            }
        }
    }

    public void onPurchasesResponse(C0.b_2 result, List list) {
        switch (this.kind) {
            case 0:
                if (result.b == 0) {
                    Iterator it = list.iterator();
                    // State 4 marks a pending purchase; any other one counts as owned
                    while (it.hasNext()) {
                        if (((Purchase) it.next()).c.optInt("purchaseState", 1) != 4) {
                            this.manager.onOwnedPurchaseFound();
                            return;
                        }
                    }
                }
                return;
            default:
                if (result.b == 0) {
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        if (((Purchase) it2.next()).c.optInt("purchaseState", 1) != 4) {
                            this.manager.onOwnedPurchaseFound();
                            return;
                        }
                    }
                }
                return;
        }
    }
}
