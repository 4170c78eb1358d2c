/*
 * Data failure that DataThrowableMapper produces for any throwable it does not recognise, keeping
 * only that throwable's message.
 */
package com.cyvano.vpn.sdk.tier.data.failure;

public final class UnknownErrorException extends DataFailure {
    public static final int ERROR_CODE = 0;
    public static final Companion Companion = new Companion();

    public UnknownErrorException(String message) {
        super(message);
    }

    public static final class Companion {
        private Companion() {}
    }
}
