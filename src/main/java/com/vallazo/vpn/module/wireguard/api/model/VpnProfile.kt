/*
 * Groups WireGuard peers, the client interface settings and a list of domain strings.
 */
package com.vallazo.vpn.module.wireguard.api.model

import com.wireguard.config.Interface
import com.wireguard.config.Peer

data class VpnProfile(
        val peers: List<Peer>,
        val clientInterface: Interface,
        val domains: List<String>
)
