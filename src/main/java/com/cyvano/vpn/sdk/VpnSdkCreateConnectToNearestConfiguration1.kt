package com.cyvano.vpn.sdk

import W3.e_2
import com.cyvano.vpn.http.api.error.UserNotLoginErrorThrowable
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnPop
import com.cyvano.vpn.sdk.model.VpnServer
import com.cyvano.log.AppLogger

/**
 * Asks load balance for servers in one pop. The protocol filter applies only when
 * shouldLoadBalanceRestrictByProtocol is true.
 */
internal class VpnSdkCreateConnectToNearestConfiguration1(
    private val configuration: VpnConnectionConfiguration,
    private val vpnSdk: VpnSdk,
    private val pop: VpnPop
) : (Boolean) -> e_2<VpnServer> by { isUserLoggedIn ->
    val connectionProtocol = configuration.vpnConfiguration.connectionProtocol
    /**
     * When logged out, notifyGettingBestServer is not called and no load balance request is made.
     */
    if (!isUserLoggedIn) {
        val error = UserNotLoginErrorThrowable()
        AppLogger.error("User not logged in", error)
        e_2.o(error)
    } else if (configuration.shouldLoadBalanceRestrictByProtocol) {
        // Notified before the request in both load balance branches.
        vpnSdk.notifyGettingBestServer()
        vpnSdk.loadBalance.getServersByPopAndProtocol(
            pop.toPop(),
            connectionProtocol.name
        ).k(VpnSdkCreateConnectToNearestConfiguration12)
    } else {
        vpnSdk.notifyGettingBestServer()
        vpnSdk.loadBalance.getServersByPop(pop.toPop()).k(
            VpnSdkCreateConnectToNearestConfiguration13
        )
    }
}
