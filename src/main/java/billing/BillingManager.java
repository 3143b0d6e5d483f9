/*
 * Holds the Pro purchase state. The constructor connects a billing client and, only on an OK
 * response, asks for existing purchases and for the details of the single Pro product, with
 * listeners that refer back to this manager. An owned purchase sets the purchased flag and reports
 * true to the supplied callback. launchPurchase starts the store flow only once the product's
 * details sit in productDetails.
 */
package billing;

import android.app.Activity;
import android.widget.Toast;

import app.clicks.BillingListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

import java.util.Collections;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

/* The Pro purchase: finds an owned one at start, and launches the purchase of the Pro product. */
public final class BillingManager {
    public static final String PRO_PRODUCT_ID = "pro_upgrade";
    public final Function1 onPurchased;
    public final BillingClient client;
    /**
     * Keyed by product id; launchPurchase looks up PRO_PRODUCT_ID, so the details must be stored
     * under that exact key.
     */
    public final HashMap productDetails = new HashMap();
    public boolean purchased;

    public BillingManager(Activity activity, Function1 onPurchased) {
        this.onPurchased = onPurchased;
        // The kind-1 listener goes to the client itself, apart from the kind-0 listeners given to
        // the two queries.
        BillingClient billingClient = new BillingClient(new BillingListener(this, 1));
        this.client = billingClient;
        // On any other response code neither query runs.
        if (billingClient.startConnection().getResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingClient.queryPurchases(new BillingListener(this, 0));
            billingClient.queryProductDetails(Collections.singletonList(PRO_PRODUCT_ID), new BillingListener(this, 0));
        }
    }

    public final boolean isPurchased() {
        return purchased;
    }

    public final void onOwnedPurchaseFound() {
        // Set before the callback, so code it triggers already sees isPurchased() return true.
        purchased = true;
        onPurchased.invoke(Boolean.TRUE);
    }

    public final void launchPurchase(Activity activity) {
        ProductDetails details = (ProductDetails) productDetails.get(PRO_PRODUCT_ID);
        // Without the product's details the store is not ready yet
        if (details == null) {
            Toast.makeText(activity, "Store not available yet, try again shortly", Toast.LENGTH_SHORT).show();
            return;
        }
        client.launchBillingFlow(activity, details);
    }
}
