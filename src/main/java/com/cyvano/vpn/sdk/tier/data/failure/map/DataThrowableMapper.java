/*
 * Last stage of the mapper chain. Domain and data failures pass through unchanged, and anything
 * else becomes an UnknownErrorException with the same message, so this method always returns a
 * DomainFailure or a DataFailure.
 */
package com.cyvano.vpn.sdk.tier.data.failure.map;

import com.cyvano.vpn.sdk.tier.data.failure.DataFailure;
import com.cyvano.vpn.sdk.tier.data.failure.UnknownErrorException;
import com.cyvano.vpn.sdk.tier.domain.failure.DomainFailure;

public class DataThrowableMapper implements ThrowableMapper {
    public Throwable mapThrowable(Throwable throwable) {
        if (throwable instanceof DomainFailure) {
            return throwable;
        } else if (throwable instanceof DataFailure) {
            return throwable;
        } else {
            return new UnknownErrorException(throwable.getMessage());
        }
    }
}
