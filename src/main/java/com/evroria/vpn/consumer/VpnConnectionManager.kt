/*
 * Each connect call first gets the SDK from the application and builds a configuration, and
 * returns silently if either is missing. Results never reach the caller: success is ignored and
 * errors only go to Bugsnag.
 */
package com.evroria.vpn.consumer

import com.bugsnag.android.Bugsnag
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnConnectionProtocolOptions
import com.cyvano.vpn.sdk.model.VpnPop
import com.cyvano.vpn.sdk.model.VpnPortOptions
import com.cyvano.vpn.sdk.model.VpnProtocolOptions
import com.cyvano.vpn.sdk.model.VpnServer
import com.evroria.vpn.MainApplication
import com.evroria.vpn.domain.model.VpnProtocol

/**
 * Connects through the SDK with the logged-in user's VPN credentials and the stored protocol, port,
 * scramble, reconnect and split-tunnelling settings; the connected and revoked notifications come
 * from the notification manager.
 */
class VpnConnectionManager(
    private val notificationManager: VpnNotificationManager?,
    private val settings: SettingsStore
) {

    /**
     * A null pop lets the SDK choose the nearest location overall; a given pop goes to the
     * overload that takes it.
     */
    fun connectToPop(pop: VpnPop?) {
        val sdk = MainApplication.instance?.vpnSdk ?: return
        val configuration = configuration() ?: return
        val connect = if (pop == null) sdk.connectToNearest(notification(), revokedNotification(), configuration)
        else sdk.connectToNearest(pop, notification(), revokedNotification(), configuration)
        connect.subscribe({ }, { Bugsnag.notify(it as Throwable) })
    }

    fun connectToServer(server: VpnServer) {
        val sdk = MainApplication.instance?.vpnSdk ?: return
        val configuration = configuration() ?: return
        // Here the revoked notification is the last argument, whereas connectToNearest takes it
        // right after the connection notification.
        sdk.connect(server, notification(), configuration, revokedNotification()).subscribe({ }, { Bugsnag.notify(it as Throwable) })
    }

    fun connectToBestLocation() = connectToPop(null)

    /**
     * Both helpers give null when no notification manager was passed, and that null goes on to the
     * SDK.
     */
    private fun notification() = notificationManager?.getVpnNotificationConfiguration()

    private fun revokedNotification() = notificationManager?.getVpnRevokeNotification()

    private fun configuration(): VpnConnectionConfiguration? {
        val result = MainApplication.exchangeCodeResult ?: return null
        // A missing user, username or password yields null, which makes every connect call a
        // no-op. valueOf needs an option with the same name as the stored protocol, or it throws
        // IllegalArgumentException.
        val builder = VpnConnectionConfiguration.Builder(result.vpnUsername ?: return null, result.vpnPassword ?: return null)
            .setConnectionProtocol(VpnConnectionProtocolOptions.valueOf(settings.vpnProtocol.name))
            .setProtocol(if (settings.protocol.value == 0) VpnProtocolOptions.PROTOCOL_TCP else VpnProtocolOptions.PROTOCOL_UDP)
            .setScrambleOn(settings.isScrambled)
            .setReconnectOn(settings.isReconnectEnabled)
        // Only OpenVPN gets an explicit port: a protocol value of 0 means TCP and uses tcpPort,
        // and any other value, for example 1, means UDP and uses udpPort.
        if (settings.vpnProtocol == VpnProtocol.OPENVPN) {
            builder.setPort(VpnPortOptions(if (settings.protocol.value == 0) settings.tcpPort else settings.udpPort))
        }
        // With split tunnelling off, no app or domain lists are set at all.
        if (settings.isBririRaEnabled) {
            builder.setSplitTunnelApps(settings.bririRaAppPackages.map { it.toString() })
                .setDomains(settings.bririRaHostnames.map { it.toString() })
        }
        return builder.build()
    }
}
