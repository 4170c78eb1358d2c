/*
 * Adapts createConnectionConfiguration into a function from a chosen VpnServer to a
 * ConnectionConfiguration. The connection notification, the revoked notification and the
 * connection settings are fixed when the builder is constructed.
 */
package com.cyvano.vpn.sdk

import com.cyvano.vpn.core.connection.ConnectionConfiguration
import com.cyvano.vpn.sdk.helper.createConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnNotification
import com.cyvano.vpn.sdk.model.VpnServer

internal class CountryConnectionConfigurationBuilder(private val sdk: VpnSdk, private val notification: VpnNotification, private val vpnRevokedNotification: VpnNotification, private val configuration: VpnConnectionConfiguration) : (VpnServer) -> ConnectionConfiguration {

    override fun invoke(vpnServer: VpnServer): ConnectionConfiguration = buildConnectionConfiguration(vpnServer)

    private fun buildConnectionConfiguration(vpnServer: VpnServer): ConnectionConfiguration {
        // sdk.sdkConfig is read on each call, not captured in the constructor, so every build uses
        // the value the sdk holds at that moment.
        return createConnectionConfiguration(vpnServer, notification, vpnRevokedNotification, configuration, sdk.sdkConfig)
    }
}
