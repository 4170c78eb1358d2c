/* Stands in for Google Play Billing (com.android.billingclient:billing, not served on Maven Central): a listed product and its offers. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    final String type;
    private final List<SubscriptionOfferDetails> offers;

    ProductDetails(String productId, String type, List<SubscriptionOfferDetails> offers) {
        this.productId = productId;
        this.type = type;
        this.offers = offers;
    }

    public String getProductId() {
        return productId;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    List<String> offerTokens() {
        List<String> tokens = new ArrayList<>();
        for (SubscriptionOfferDetails offer : offers) {
            tokens.add(offer.getOfferToken());
        }
        return tokens;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }
    }
}
