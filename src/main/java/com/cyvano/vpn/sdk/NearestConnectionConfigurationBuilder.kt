/*
 * Maps a VpnServer to a ConnectionConfiguration by passing it to createConnectionConfiguration,
 * together with the two notifications and the connection settings captured in the constructor. Its
 * body is the same as CountryConnectionConfigurationBuilder's.
 */
package com.cyvano.vpn.sdk

import com.cyvano.vpn.core.connection.ConnectionConfiguration
import com.cyvano.vpn.sdk.helper.createConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnNotification
import com.cyvano.vpn.sdk.model.VpnServer

internal class NearestConnectionConfigurationBuilder(private val sdk: VpnSdk, private val notification: VpnNotification, private val vpnRevokedNotification: VpnNotification, private val configuration: VpnConnectionConfiguration) : (VpnServer) -> ConnectionConfiguration {

    override fun invoke(vpnServer: VpnServer): ConnectionConfiguration = buildConnectionConfiguration(vpnServer)

    private fun buildConnectionConfiguration(vpnServer: VpnServer): ConnectionConfiguration {
        // The sdk's config is fetched at call time, not captured, so each configuration built here
        // sees the current sdk.sdkConfig value.
        return createConnectionConfiguration(vpnServer, notification, vpnRevokedNotification, configuration, sdk.sdkConfig)
    }

}
