/*
 * Stands in for Google Play Billing (com.android.billingclient:billing, not served on Maven Central): a paid purchase. The store here never takes a payment, so none is ever made.
 */
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    private final String orderId;
    private final List<String> products;
    private final String purchaseToken;
    private final boolean acknowledged;

    Purchase(String orderId, List<String> products, String purchaseToken, boolean acknowledged) {
        this.orderId = orderId;
        this.products = products;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
