package com.cyvano.vpn.sdk

import com.cyvano.log.AppLogger

/**
 * Log error while fetching servers by country & city
 */
internal object LogServerFetchErrorByCountryAndCityRetry : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        logServerFetchError(throwable)
    }

    fun logServerFetchError(throwable: Throwable) {
        // Identical to LogServerFetchErrorByCountryAndCity; nothing in the message marks it as the
        // Retry variant.
        AppLogger.error("Error while fetching the servers", throwable)
    }
}
