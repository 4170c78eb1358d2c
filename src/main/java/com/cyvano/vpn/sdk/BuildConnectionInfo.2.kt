package com.cyvano.vpn.sdk

import com.cyvano.vpn.models.Pop
import com.cyvano.vpn.models.Server
import com.cyvano.vpn.sdk.model.VpnConnectionInfo

/**
 * Name and IP come from the server, location fields from the pop; argument order matters.
 */
internal object BuildConnectionInfo : Function2<Server, Pop, VpnConnectionInfo> {
    override fun invoke(server: Server, pop: Pop): VpnConnectionInfo {
        return VpnConnectionInfo(
            server.name,
            server.ipAddress,
            pop.city,
            pop.countryCode,
            pop.country
        )
    }
}
