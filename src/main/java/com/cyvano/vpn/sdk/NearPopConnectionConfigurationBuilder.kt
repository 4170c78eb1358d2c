package com.cyvano.vpn.sdk

import com.cyvano.vpn.core.connection.ConnectionConfiguration
import com.cyvano.vpn.sdk.helper.createConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnNotification
import com.cyvano.vpn.sdk.model.VpnServer

/**
 * Same mapping as NearestPopsConnectionConfigurationBuilder; keep the two identical.
 */
internal class NearPopConnectionConfigurationBuilder(
    private val notification: VpnNotification,
    private val vpnRevokedNotification: VpnNotification,
    private val configuration: VpnConnectionConfiguration,
    private val vpnSdk: VpnSdk
) : (VpnServer) -> ConnectionConfiguration by { vpnServer ->
    createConnectionConfiguration(
        vpnServer,
        notification,
        vpnRevokedNotification,
        configuration,
        vpnSdk.sdkConfig
    )
}
