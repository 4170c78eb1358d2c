/*
 * Turns a logged-in flag into an observable of load-balanced servers near the given pop. When
 * logged in, it shows the best-server label and then requests servers near pop.toPop(), passing
 * the configured protocol's name as a filter only when shouldLoadBalanceRestrictByProtocol is set.
 * Each request logs its failure through its own Log object in doOnError, and the error still
 * reaches subscribers.
 */
package com.cyvano.vpn.sdk

import rx.Observable
import com.cyvano.vpn.http.api.error.UserNotLoginErrorThrowable
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnPop
import com.cyvano.vpn.sdk.model.VpnServer
import com.cyvano.log.AppLogger

internal class BalancedServersNearPopLoggedIn(
    private val configuration: VpnConnectionConfiguration,
    private val vpnSdk: VpnSdk,
    private val pop: VpnPop
) : (Boolean) -> Observable<*> by { isUserLoggedIn ->
    val connectionProtocol = configuration.connectionProtocol.connectionProtocol
    /**
     * When logged out, showGettingBestServerLabel is not called and no load balance request is made.
     */
    if (!isUserLoggedIn) {
        // One instance is both logged and emitted, so the log and subscribers see the same
        // throwable.
        val error = UserNotLoginErrorThrowable()
        AppLogger.error("User not logged in", error)
        Observable.error<Any>(error)
    } else if (configuration.shouldLoadBalanceRestrictByProtocol) {
        vpnSdk.showGettingBestServerLabel()
        vpnSdk.loadBalance.balancedFilteredServersNear(
            pop.toPop(),
            connectionProtocol.name
        ).doOnError { LogNearPopLoadBalanceErrorRestricted(it as Throwable) }
    } else {
        vpnSdk.showGettingBestServerLabel()
        vpnSdk.loadBalance.balancedServersNear(pop.toPop()).doOnError { LogNearPopLoadBalanceError(it as Throwable) }
    }
}
