package com.cyvano.vpn.sdk.features.create.data.model;

/**
 * Error body of the account creation API, parsed by Gson.
 */
public final class AccountCreationApiErrorResponse {
    private String message;

    public final String getMessage() {
        return this.message;
    }
}
