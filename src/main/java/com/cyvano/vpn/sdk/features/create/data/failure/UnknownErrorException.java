/*
 * Failure used when no mapper recognises a throwable; it keeps only that throwable's message,
 * which may be null.
 */
package com.cyvano.vpn.sdk.features.create.data.failure;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UnknownErrorException extends DataFailure {
    public static final Companion Companion = new Companion(null);
    public static final int ERROR_CODE = 0;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The message goes straight to DataFailure without any default.
     */
    public UnknownErrorException(String message) {
        super(message);
    }
}
