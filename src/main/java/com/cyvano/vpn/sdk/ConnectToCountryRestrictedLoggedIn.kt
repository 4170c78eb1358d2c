/*
 * Turns a login flag into the Observable that looks for a server in one country. A logged-out user
 * gets a logged UserNotLoginErrorThrowable as an error Observable, and no load-balance request is
 * made. Otherwise the sdk's load balancer is queried by country code with a null city. The query
 * is narrowed to the configured protocol's name only when the configuration asks for it, and each
 * branch logs its errors through its own logger.
 */
package com.cyvano.vpn.sdk

import rx.Observable
import com.cyvano.vpn.http.api.error.UserNotLoginErrorThrowable
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration
import com.cyvano.log.AppLogger

internal class ConnectToCountryRestrictedLoggedIn(private val sdk: VpnSdk, private val countryCode: String, private val configuration: VpnConnectionConfiguration) : (Boolean) -> Observable<*> {

    override fun invoke(isLoggedIn: Boolean): Observable<*> {
        return connectToCountry(isLoggedIn)
    }

    private fun connectToCountry(isLoggedIn: Boolean): Observable<*> {
        val countryCode = countryCode
        val protocol = configuration.connectionProtocol.connectionProtocol

        return when {
            !isLoggedIn -> {
                val throwable = UserNotLoginErrorThrowable()
                AppLogger.error("User not logged in", throwable)
                Observable.error<Any>(throwable)
            }
            // Only this branch shows the best-server label; the unrestricted branch below also
            // passes null for the protocol.
            configuration.shouldLoadBalanceRestrictByProtocol -> {
                sdk.showGettingBestServerLabel()
                sdk.loadBalance.balancedServersNearLocation(countryCode, null, protocol.name)
                        .doOnError { LogCountryLoadBalanceErrorRestricted.invoke(it as Throwable) }
            }
            else -> {
                sdk.loadBalance.balancedServersNearLocation(countryCode, null, null)
                        .doOnError { LogCountryLoadBalanceError.invoke(it as Throwable) }
            }
        }
    }
}
