// Stand-in for Play Billing's ProductDetails: the product id and its title.
package com.android.billingclient.api;

/**
 * Holds only the id and title, with no prices or offers.
 */
public final class ProductDetails {
    final String productId;
    final String title;

    public ProductDetails(String productId, String title) {
        this.productId = productId;
        this.title = title;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }
}
