package com.evroria.vpn.consumer;

/**
 * Enum listing five VPN connection states, including FAILED.
 */
public enum VpnState2 {
    CONNECTED,
    CONNECTING,
    DISCONNECTED,
    DISCONNECTING,
    FAILED
}
