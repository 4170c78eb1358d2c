/*
 * Unchecked exception signalling a failed disconnect; the message passes through unchanged and
 * must not be null.
 */
package com.cyvano.vpn.core.exception;

import kotlin.jvm.internal.Intrinsics;

public final class CouldNotDisconnectException extends RuntimeException {
    public CouldNotDisconnectException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
