/*
 * Contract for a source of network state as an int code, 1 for connected and 2 for disconnected,
 * with the same values on the interface and on Companion.
 */
package com.cyvano.vpn.module.common.api.connectivity;

public interface INetworkStateProvider {
    int NETWORK_CONNECTED = 1;
    int NETWORK_DISCONNECTED = 2;
    Companion COMPANION = Companion.INSTANCE;

    int getNetworkState();

    final class Companion {
        public static final int NETWORK_CONNECTED = 1;
        public static final int NETWORK_DISCONNECTED = 2;
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

}
