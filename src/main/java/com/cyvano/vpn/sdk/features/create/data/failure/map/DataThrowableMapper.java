/*
 * Last mapping step: DomainFailure and DataFailure instances are returned as they are, and any
 * other throwable, such as IllegalStateException("x"), becomes UnknownErrorException("x"), so this
 * mapper always returns a failure type.
 */
package com.cyvano.vpn.sdk.features.create.data.failure.map;

import com.cyvano.vpn.sdk.features.create.data.failure.DataFailure;
import com.cyvano.vpn.sdk.features.create.data.failure.UnknownErrorException;
import com.cyvano.vpn.sdk.tier.domain.failure.DomainFailure;

public class DataThrowableMapper implements ThrowableMapper {
    public Throwable mapThrowable(Throwable throwable) {
        if (throwable instanceof DomainFailure) {
            return throwable;
        }
        if (throwable instanceof DataFailure) {
            return throwable;
        }
        return new UnknownErrorException(throwable.getMessage());
    }
}
