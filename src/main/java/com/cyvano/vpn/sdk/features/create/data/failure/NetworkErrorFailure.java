package com.cyvano.vpn.sdk.features.create.data.failure;

/**
 * A connection-level error (unknown host, timeout, handshake, broken stream) from NetworkThrowableMapper.
 */
public final class NetworkErrorFailure extends DataFailure {
    public NetworkErrorFailure() {
        super("Network error, check connection");
    }
}
