package com.cyvano.vpn.sdk

import com.cyvano.log.AppLogger

/**
 * Log error while fetching load balance for connecting by country code when not restricted by protocol.
 */
internal object LogCountryLoadBalanceError : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        logLoadBalanceError(throwable)
    }

    fun logLoadBalanceError(throwable: Throwable) {
        // Text matches the restricted variant; only the passed throwable differs between them.
        AppLogger.error("Error during load balance", throwable)
    }
}
