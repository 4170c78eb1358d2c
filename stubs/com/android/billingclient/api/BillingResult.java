/* Stands in for Google Play Billing (com.android.billingclient:billing, not served on Maven Central): the store's answer code (0 OK). */
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
