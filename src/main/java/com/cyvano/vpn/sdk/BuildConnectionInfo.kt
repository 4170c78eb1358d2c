/*
 * Builds a VpnConnectionInfo from a Server and a Pop, taking the name and host from the server and
 * the city, country code and country from the pop.
 */
package com.cyvano.vpn.sdk

import com.cyvano.vpn.models.Pop
import com.cyvano.vpn.models.Server
import com.cyvano.vpn.sdk.model.VpnConnectionInfo

internal object BuildConnectionInfo : (Server, Pop) -> VpnConnectionInfo {

    override fun invoke(server: Server, pop: Pop): VpnConnectionInfo {
        return buildConnectionInfo(server, pop)
    }

    fun buildConnectionInfo(server: Server, pop: Pop): VpnConnectionInfo {
        // The server model keeps its IP address under getHost.
        val name = server.name
        val ip = server.host
        val city = pop.city
        val code = pop.countryCode
        val popCountry = pop.country

        // Arguments are positional, so this order must match the VpnConnectionInfo constructor's
        // parameter order.
        return VpnConnectionInfo(name, ip, city, code, popCountry)
    }
}
