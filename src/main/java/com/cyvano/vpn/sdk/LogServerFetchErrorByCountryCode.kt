/*
 * Logs a server fetch failure by country code with the same text as the other server fetch
 * loggers, so the message alone does not identify this lookup.
 */
package com.cyvano.vpn.sdk

import com.cyvano.log.AppLogger

/**
 * Log error while fetching servers by country
 */
internal object LogServerFetchErrorByCountryCode : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        logServerFetchError(throwable)
    }

    fun logServerFetchError(throwable: Throwable) {
        AppLogger.error("Error while fetching the servers", throwable)
    }
}
