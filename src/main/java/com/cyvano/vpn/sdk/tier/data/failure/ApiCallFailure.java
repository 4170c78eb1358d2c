/*
 * Failure carrying the error code that an API error body reported, with the code folded into its
 * message.
 */
package com.cyvano.vpn.sdk.tier.data.failure;

public final class ApiCallFailure extends DataFailure {
    private final int code;

    public ApiCallFailure(final int code) {
        super("Failed to call endpoint, error code: " + code);
        this.code = code;
    }
}
