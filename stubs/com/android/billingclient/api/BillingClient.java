/*
 * Stands in for Google Play Billing (com.android.billingclient:billing, not served on Maven Central): the
 * store the app talks to. It lists the products of stubs/server/data/store.json and never takes a
 * payment: no purchases are held, a purchase flow ends cancelled, an acknowledgement finds nothing.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Imitates the Play Billing client against a local listing: startConnection sets a ready flag, and
 * each later call answers on the main thread through a Handler, or with SERVICE_DISCONNECTED after
 * endConnection. Unlike the real client, newBuilder ignores its Context, and build accepts a
 * missing purchases listener or pending-purchase support, which Play Billing rejects.
 */
public final class BillingClient {
    static final int SERVICE_DISCONNECTED = -1;
    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int ITEM_UNAVAILABLE = 4;
    static final int ITEM_NOT_OWNED = 8;

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        /** The store here never drops the connection, so there is nothing to reconnect. */
        public Builder enableAutoServiceReconnection() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        // Setup always succeeds here, while the real client's result depends on reaching the Play
        // Store service.
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(OK)));
    }

    public void endConnection() {
        ready = false;
    }

    /** The listed products that the query names, with their type and offers. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        if (ready) {
            for (QueryProductDetailsParams.Product wanted : params.products) {
                ProductDetails details = listed(wanted.productId);
                if (details != null && details.type.equals(wanted.productType)) {
                    found.add(details);
                }
            }
        }
        BillingResult result = new BillingResult(ready ? OK : SERVICE_DISCONNECTED);
        main.post(() -> responseListener.onProductDetailsResponse(result, new QueryProductDetailsResult(found)));
    }

    /** No payment was ever taken, so the user owns nothing. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        BillingResult result = new BillingResult(ready ? OK : SERVICE_DISCONNECTED);
        main.post(() -> responseListener.onQueryPurchasesResponse(result, Collections.emptyList()));
    }

    /** The flow opens for a listed product and offer and ends without a purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(SERVICE_DISCONNECTED);
        }
        for (BillingFlowParams.ProductDetailsParams item : params.products) {
            ProductDetails details = listed(item.productDetails.getProductId());
            if (details == null || !details.offerTokens().contains(item.offerToken)) {
                return new BillingResult(ITEM_UNAVAILABLE);
            }
        }
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(USER_CANCELED), null));
        return new BillingResult(OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        BillingResult result = new BillingResult(ready ? ITEM_NOT_OWNED : SERVICE_DISCONNECTED);
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    private static ProductDetails listed(String productId) {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/server/data/store.json"))) {
            for (JsonElement element : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("products")) {
                JsonObject product = element.getAsJsonObject();
                if (product.get("product_id").getAsString().equals(productId)) {
                    List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
                    for (JsonElement offer : product.getAsJsonArray("offers")) {
                        offers.add(new ProductDetails.SubscriptionOfferDetails(offer.getAsJsonObject().get("offer_token").getAsString(),
                                offer.getAsJsonObject().get("price").getAsString()));
                    }
                    return new ProductDetails(productId, product.get("type").getAsString(), offers);
                }
            }
            return null;
        } catch (IOException e) {
            // An unreadable listing throws on the caller's thread, where the real client reports
            // failures through a BillingResult.
            throw new IllegalStateException("The store listing stubs/server/data/store.json cannot be read", e);
        }
    }
}
