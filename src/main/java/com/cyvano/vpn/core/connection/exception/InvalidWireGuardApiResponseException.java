/*
 * Unchecked exception for a WireGuard API response that could not be used, carrying a required
 * reason and an optional error code in its message.
 */
package com.cyvano.vpn.core.connection.exception;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InvalidWireGuardApiResponseException extends RuntimeException {
    private final String errorCode;
    private final String reason;

    /**
     * Default-argument entry: when bit 2 of mask is set, the errorCode argument is ignored and
     * null is used instead; mask 2 gives errorCode null.
     */
    public InvalidWireGuardApiResponseException(String reason, String errorCode, int mask, DefaultConstructorMarker marker) {
        this(reason, (mask & 2) != 0 ? null : errorCode);
    }

    public InvalidWireGuardApiResponseException(String reason, String errorCode) {
        // The message is built before the null check, and a null errorCode prints as the text
        // null, e.g. "Invalid API response: timeout null".
        super("Invalid API response: " + reason + " " + errorCode);
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
        this.errorCode = errorCode;
    }
}
