// Stand-in for Play Billing's BillingResult: the response code.
package com.android.billingclient.api;

/**
 * Holds only the code, with no debug message.
 */
public final class BillingResult {
    final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
