/*
 * Holds an API error's code and reason; only the code has a getter.
 */
package com.cyvano.vpn.sdk.tier.data.model;

public final class ApiErrorResponse {
    private int code;
    private String reason;

    public final int getCode() {
        return this.code;
    }
}
