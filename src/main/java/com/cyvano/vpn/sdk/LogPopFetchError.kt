/*
 * Logs a failed POP fetch through AppLogger.error with a fixed message and the throwable; invoke
 * only delegates to logPopFetchError.
 */
package com.cyvano.vpn.sdk

import com.cyvano.log.AppLogger

/**
 * Log error while fetching POPs
 */
internal object LogPopFetchError : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        logPopFetchError(throwable)
    }

    fun logPopFetchError(throwable: Throwable) {
        AppLogger.error("Error while fetching the pops", throwable)
    }
}
