/*
 * Error callback for fetching pops by country code filtered by city: it logs the throwable.
 */
package com.cyvano.vpn.sdk

import com.cyvano.log.AppLogger

internal object FetchPopsByCountryCodeFilterByCityQueryError : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        AppLogger.error("Error while fetching the pops", throwable)
    }
}
