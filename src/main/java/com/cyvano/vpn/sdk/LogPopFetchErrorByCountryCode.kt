package com.cyvano.vpn.sdk

import com.cyvano.log.AppLogger

/**
 * Log error while fetching POPs by country code
 */
internal object LogPopFetchErrorByCountryCode : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        logPopFetchError(throwable)
    }

    fun logPopFetchError(throwable: Throwable) {
        // Message matches LogPopFetchError; the country code itself is not logged.
        AppLogger.error("Error while fetching the pops", throwable)
    }
}
