package com.cyvano.vpn.sdk

import rx.Observable
import com.cyvano.vpn.http.api.error.UserNotLoginErrorThrowable
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnServer
import com.cyvano.log.AppLogger

/**
 * Like BalancedServersNearPopLoggedIn, but asks for the nearest server overall rather
 * than by pop.
 */
internal class BalancedServersFromNearestPopsLoggedIn(
    private val configuration: VpnConnectionConfiguration,
    private val vpnSdk: VpnSdk
) : (Boolean) -> Observable<*> by { isUserLoggedIn ->
    val connectionProtocol = configuration.connectionProtocol.connectionProtocol
    /**
     * Logged-out users get an error with no notification and no server request.
     */
    if (!isUserLoggedIn) {
        val error = UserNotLoginErrorThrowable()
        AppLogger.error("User not logged in", error)
        Observable.error<Any>(error)
    } else if (configuration.shouldLoadBalanceRestrictByProtocol) {
        // Only this branch passes the protocol name. The other branch calls
        // balancedServersFromNearestPops with no filter.
        vpnSdk.showGettingBestServerLabel()
        vpnSdk.loadBalance.balancedFilteredServersFromNearestPops(connectionProtocol.name).doOnError { LogNearestPopsLoadBalanceErrorRestricted(it as Throwable) }
    } else {
        vpnSdk.showGettingBestServerLabel()
        vpnSdk.loadBalance.balancedServersFromNearestPops().doOnError { LogNearestPopsLoadBalanceError(it as Throwable) }
    }
}
