/*
 * Unchecked exception for failing to reach the WireGuard API; its message is "API error: "
 * followed by the non-null reason.
 */
package com.cyvano.vpn.core.connection.exception;

import kotlin.jvm.internal.Intrinsics;

public final class UnableToConnectToWireGuardApiException extends RuntimeException {
    public UnableToConnectToWireGuardApiException(String reason) {
        super("API error: " + reason);
        Intrinsics.checkNotNullParameter(reason, "reason");
    }
}
