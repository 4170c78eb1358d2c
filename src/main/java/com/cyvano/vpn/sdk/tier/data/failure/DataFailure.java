/*
 * Base for data-layer failures; the throwable mappers return any instance of it unchanged.
 */
package com.cyvano.vpn.sdk.tier.data.failure;

import com.cyvano.vpn.sdk.tier.domain.failure.Failure;

public class DataFailure extends Failure {
    public DataFailure(final String message) {
        super(message);
    }
}
