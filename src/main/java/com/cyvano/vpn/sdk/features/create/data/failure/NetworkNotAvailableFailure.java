package com.cyvano.vpn.sdk.features.create.data.failure;

/**
 * An empty response, which NetworkThrowableMapper takes as no network.
 */
public final class NetworkNotAvailableFailure extends DataFailure {
    public NetworkNotAvailableFailure() {
        super("No network available, check connection");
    }
}
