package com.cyvano.vpn.sdk.features.create.domain.model;

/**
 * The account the API created, known by its identifier.
 */
public final class BillingAccount {
    private final String identifier;

    public BillingAccount(String identifier) {
        this.identifier = identifier;
    }
}
