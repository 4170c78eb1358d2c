package com.cyvano.vpn.sdk

import com.cyvano.log.AppLogger

/**
 * Log error while fetching servers by country code
 */
internal object LogServerFetchErrorByCountryCodeRetry : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        logServerFetchError(throwable)
    }

    fun logServerFetchError(throwable: Throwable) {
        // Output is indistinguishable from LogServerFetchErrorByCountryCode for the same
        // throwable.
        AppLogger.error("Error while fetching the servers", throwable)
    }
}
