/*
 * Error callback for the first-pop fetch by country query: it logs the throwable.
 */
package com.cyvano.vpn.sdk

import com.cyvano.log.AppLogger

internal object FetchPopsFirstByCountryQueryError : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        AppLogger.error("Error while fetching the pops", throwable)
    }
}
