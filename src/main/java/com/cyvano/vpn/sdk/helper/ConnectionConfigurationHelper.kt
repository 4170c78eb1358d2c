/*
 * Builds the ConnectionConfiguration that the router's connect receives from three parts: a
 * VpnConfiguration made from the server and options, the two notifications built into their
 * configurations, and login credentials. Each call makes fresh objects and stores nothing.
 */
package com.cyvano.vpn.sdk.helper

import com.cyvano.vpn.core.configuration.VpnPort
import com.cyvano.vpn.core.connection.ConnectionConfiguration
import com.cyvano.vpn.core.connection.VpnConfiguration
import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.cyvano.vpn.sdk.config.SdkConfig
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnNotification
import com.cyvano.vpn.sdk.model.VpnServer

/**
 * Turns the app's choice of server, notifications and options into the router's configuration; the
 * VPN username carries the SDK config's domain when one is set.
 */
fun createConnectionConfiguration(
    vpnServer: VpnServer,
    notification: VpnNotification,
    vpnRevokedNotification: VpnNotification,
    configuration: VpnConnectionConfiguration,
    sdkConfig: SdkConfig
): ConnectionConfiguration {
    // The arguments are positional, so their order must match VpnConfiguration's constructor. The
    // port is wrapped again as a VpnPort from its number, and both protocols are unwrapped to
    // their inner values.
    val vpnConfiguration = VpnConfiguration(
        vpnServer.toServer(),
        configuration.remoteId,
        configuration.scrambleOn,
        configuration.reconnectOn,
        VpnPort(configuration.port.port),
        configuration.protocol.protocol,
        configuration.connectionProtocol.connectionProtocol,
        configuration.debugLevel,
        configuration.splitTunnelApps,
        configuration.domains,
        configuration.isLocalLanEnabled,
        configuration.shouldOverrideMobileMtu,
        configuration.apiAuthMode,
        configuration.dns
    )
    // Only the SDK config's domain is read here. The username comes from getUsernameForDomain, and
    // the password passes through unchanged.
    return ConnectionConfiguration(
        vpnConfiguration,
        notification.buildConfiguration(),
        LoginCredentials(configuration.getUsernameForDomain(sdkConfig.domain), configuration.password),
        vpnRevokedNotification.buildConfiguration()
    )
}
