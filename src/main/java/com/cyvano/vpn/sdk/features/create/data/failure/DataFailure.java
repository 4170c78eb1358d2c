/*
 * Base for data-layer failures, which the throwable mappers pass through unchanged.
 */
package com.cyvano.vpn.sdk.features.create.data.failure;

import com.cyvano.vpn.sdk.tier.domain.failure.Failure;

public class DataFailure extends Failure {
    public DataFailure(String message) {
        super(message);
    }
}
