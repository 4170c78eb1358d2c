package com.cyvano.vpn.sdk

import com.cyvano.log.AppLogger

/**
 * Log error while fetching servers by country & city
 */
internal object LogServerFetchErrorByCountryAndCity : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        logServerFetchError(throwable)
    }

    fun logServerFetchError(throwable: Throwable) {
        // Country and city are not logged; only the throwable identifies the failure.
        AppLogger.error("Error while fetching the servers", throwable)
    }
}
