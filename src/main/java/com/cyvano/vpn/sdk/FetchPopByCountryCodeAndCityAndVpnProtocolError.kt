/*
 * Error callback for pop fetches by country code, city and VPN protocol: it logs the throwable.
 */
package com.cyvano.vpn.sdk

import com.cyvano.log.AppLogger

internal object FetchPopByCountryCodeAndCityAndVpnProtocolError : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        AppLogger.error("Error while fetching the pops", throwable)
    }
}
