package com.cyvano.vpn.sdk

import W3.e_2
import com.cyvano.vpn.http.api.error.UserNotLoginErrorThrowable
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration
import com.cyvano.log.AppLogger

internal class ConnectToCountryRestrictedLoggedIn(private val sdk: VpnSdk, private val countryCode: String, private val configuration: VpnConnectionConfiguration) : (Boolean) -> e_2<*> {

    /**
     * A logged-out user fails with UserNotLoginErrorThrowable before any load-balance request is
     * made.
     */
    override fun invoke(isLoggedIn: Boolean): e_2<*> {
        return connectToCountry(isLoggedIn)
    }

    private fun connectToCountry(isLoggedIn: Boolean): e_2<*> {
        val countryCode = countryCode
        val protocol = configuration.connectionProtocol.connectionProtocol

        return when {
            !isLoggedIn -> {
                val throwable = UserNotLoginErrorThrowable()
                AppLogger.error("User not logged in", throwable)
                e_2.o(throwable)
            }
            // Only this branch sends the protocol name and posts the best-server notification;
            // both branches pass null for the city argument.
            configuration.isShouldLoadBalanceRestrictByProtocol -> {
                VpnSdk.notifyGettingBestServer(sdk)
                sdk.loadBalance.loadBalanceByLocation(countryCode, null, protocol.name)
                        .k { LogCountryLoadBalanceErrorRestricted.invoke(it) }
            }
            else -> {
                sdk.loadBalance.loadBalanceByLocation(countryCode, null, null)
                        .k { LogCountryLoadBalanceError.invoke(it) }
            }
        }
    }
}
