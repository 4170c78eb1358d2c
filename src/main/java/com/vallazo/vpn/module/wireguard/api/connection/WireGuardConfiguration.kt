/*
 * Carries the WireGuard VPN profile and two notification configurations, and serves as the factory
 * the common VPN layer calls to build a WireGuardConnection. The network state provider it
 * receives is not forwarded.
 */
package com.vallazo.vpn.module.wireguard.api.connection

import android.content.Context
import com.cyvano.vpn.module.common.api.IVpnStateManager
import com.cyvano.vpn.module.common.api.configuration.IVpnConfiguration
import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration
import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider
import com.vallazo.vpn.module.wireguard.api.model.VpnProfile

/**
 * Internal configuration class for initializing the WireGuard connection.
 */
internal data class WireGuardConfiguration(
    val vpnProfile: VpnProfile,
    private val connectionNotification: INotificationConfiguration,
    private val vpnRevokedNotification: INotificationConfiguration
) : IVpnConfiguration<WireGuardConnection> {

    override fun createVpnConnection(
        context: Context,
        vpnStateManager: IVpnStateManager,
        networkStateProvider: INetworkStateProvider
    ): WireGuardConnection {
        // Passes this configuration itself as the last argument, so the connection receives the
        // profile along with the notifications.
        return WireGuardConnection(
            context, vpnStateManager, connectionNotification, vpnRevokedNotification, this
        )
    }
}
