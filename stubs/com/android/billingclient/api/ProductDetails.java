/* Stands in for Google Play Billing (com.android.billingclient:billing, not served on Maven Central): a listed product and its offers. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a product read from the local store file, with one pricing phase per offer and no title or
 * description; getSubscriptionOfferDetails returns the listed offers even for a one-time product,
 * where Play Billing gives null.
 */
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
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, String formattedPrice) {
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(formattedPrice);
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    /** An offer's price: one phase, its price as the store shows it. */
    public static final class PricingPhases {
        private final List<PricingPhase> phases = new ArrayList<>();

        PricingPhases(String formattedPrice) {
            phases.add(new PricingPhase(formattedPrice));
        }

        public List<PricingPhase> getPricingPhaseList() {
            return phases;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;

        PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
