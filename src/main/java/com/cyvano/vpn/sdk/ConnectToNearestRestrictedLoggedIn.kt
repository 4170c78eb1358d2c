package com.cyvano.vpn.sdk

import rx.Observable
import com.cyvano.vpn.http.api.error.UserNotLoginErrorThrowable
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnPop
import com.cyvano.log.AppLogger

internal class ConnectToNearestRestrictedLoggedIn(
    private val sdk: VpnSdk,
    private val pop: VpnPop,
    private val configuration: VpnConnectionConfiguration) : Function1<Boolean, Observable<*>> {

    /**
     * Login is checked first, so a logged-out user gets UserNotLoginErrorThrowable through Observable.error
     * and no load-balance request or best-server notification is made.
     */
    override fun invoke(isLoggedIn: Boolean): Observable<*> {
        val protocol = configuration.connectionProtocol.connectionProtocol

        return when {
            !isLoggedIn -> {
                val throwable = UserNotLoginErrorThrowable()
                AppLogger.error("User not logged in", throwable)
                Observable.error<Any>(throwable)
            }
            // Restricted lookups go by the POP and protocol name; otherwise by the POP's country
            // code and city, with null for the protocol.
            configuration.shouldLoadBalanceRestrictByProtocol -> {
                sdk.showGettingBestServerLabel()
                sdk.loadBalance.balancedFilteredServersNear(pop.toPop(), protocol.name)
                        .doOnError { AppLogger.error("Error during load balance", it as Throwable) }
            }
            else -> {
                sdk.showGettingBestServerLabel()
                sdk.loadBalance.balancedServersNearLocation(pop.countryCode, pop.city, null)
                        .doOnError { AppLogger.error("Error during load balance", it as Throwable) }
            }
        }
    }
}
