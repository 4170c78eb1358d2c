/*
 * Logs a server fetch failure for a POP using the same message as the other server loggers, so the
 * log text does not show which lookup failed.
 */
package com.cyvano.vpn.sdk

import com.cyvano.log.AppLogger

/**
 * Log error while fetching servers by pop
 */
internal object LogServerFetchErrorByPop : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        logServerFetchError(throwable)
    }

    fun logServerFetchError(throwable: Throwable) {
        AppLogger.error("Error while fetching the servers", throwable)
    }
}
