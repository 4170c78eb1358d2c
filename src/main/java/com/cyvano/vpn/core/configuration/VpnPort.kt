package com.cyvano.vpn.core.configuration

/**
 * represents a VPN port.
 */
data class VpnPort(
    val port: Int
)
