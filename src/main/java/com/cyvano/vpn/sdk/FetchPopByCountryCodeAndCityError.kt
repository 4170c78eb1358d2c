/*
 * Logs any throwable from a pop fetch by country code and city.
 */
package com.cyvano.vpn.sdk

import com.cyvano.log.AppLogger

internal object FetchPopByCountryCodeAndCityError : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        AppLogger.error("Error while fetching the pops", throwable)
    }
}
