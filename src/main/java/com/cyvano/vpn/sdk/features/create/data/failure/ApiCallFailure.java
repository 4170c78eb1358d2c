/*
 * Data failure for a failed HTTP call; status 409 yields a message ending "error code: 409".
 */
package com.cyvano.vpn.sdk.features.create.data.failure;

public final class ApiCallFailure extends DataFailure {
    private final int code;

    public ApiCallFailure(int code) {
        super("Failed to call endpoint, error code: " + code);
        this.code = code;
    }
}
