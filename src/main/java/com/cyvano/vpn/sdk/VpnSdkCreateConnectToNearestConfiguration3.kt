package com.cyvano.vpn.sdk

import W3.e_2
import com.cyvano.vpn.http.api.error.UserNotLoginErrorThrowable
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnServer
import com.cyvano.log.AppLogger

/**
 * Like VpnSdkCreateConnectToNearestConfiguration1, but asks for the nearest server overall rather
 * than by pop.
 */
internal class VpnSdkCreateConnectToNearestConfiguration3(
    private val configuration: VpnConnectionConfiguration,
    private val vpnSdk: VpnSdk
) : (Boolean) -> e_2<VpnServer> by { isUserLoggedIn ->
    val connectionProtocol = configuration.vpnConfiguration.connectionProtocol
    /**
     * Logged-out users get an error with no notification and no server request.
     */
    if (!isUserLoggedIn) {
        val error = UserNotLoginErrorThrowable()
        AppLogger.error("User not logged in", error)
        e_2.o(error)
    } else if (configuration.shouldLoadBalanceRestrictByProtocol) {
        // Only this branch passes the protocol name. The other branch reads nearestServer with no
        // filter.
        vpnSdk.notifyGettingBestServer()
        vpnSdk.loadBalance.getNearestServerByProtocol(connectionProtocol.name).k(
            VpnSdkCreateConnectToNearestConfiguration32
        )
    } else {
        vpnSdk.notifyGettingBestServer()
        vpnSdk.loadBalance.nearestServer.k(VpnSdkCreateConnectToNearestConfiguration33)
    }
}
