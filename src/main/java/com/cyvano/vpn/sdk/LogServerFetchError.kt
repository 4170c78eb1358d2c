/*
 * Sends a failed server fetch to AppLogger.error with a fixed message plus the throwable; invoke
 * only forwards to logServerFetchError.
 */
package com.cyvano.vpn.sdk

import com.cyvano.log.AppLogger

/**
 * Log error while fetching servers
 */
internal object LogServerFetchError : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        logServerFetchError(throwable)
    }

    fun logServerFetchError(throwable: Throwable) {
        AppLogger.error("Error while fetching the servers", throwable)
    }
}
