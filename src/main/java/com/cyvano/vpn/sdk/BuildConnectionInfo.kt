package com.cyvano.vpn.sdk

import com.cyvano.vpn.models.Pop
import com.cyvano.vpn.models.Server
import com.cyvano.vpn.sdk.model.VpnConnectionInfo

internal object BuildConnectionInfo : (Server, Pop) -> VpnConnectionInfo {

    override fun invoke(server: Server, pop: Pop): VpnConnectionInfo {
        return buildConnectionInfo(server, pop)
    }

    /**
     * Name and IP come from server; city, country code and country come from pop rather than the
     * server.
     */
    fun buildConnectionInfo(server: Server, pop: Pop): VpnConnectionInfo {
        val name = server.name
        val ip = server.ipAddress
        val city = pop.city
        val code = pop.countryCode
        val popCountry = pop.country

        return VpnConnectionInfo(name, ip, city, code, popCountry)
    }
}
