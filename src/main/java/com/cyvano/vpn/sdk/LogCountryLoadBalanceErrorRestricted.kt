package com.cyvano.vpn.sdk

import com.cyvano.log.AppLogger

/**
 * Log error while fetching load balance for connecting by country code when restricted by protocol.
 */
internal object LogCountryLoadBalanceErrorRestricted : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        logLoadBalanceError(throwable)
    }

    fun logLoadBalanceError(throwable: Throwable) {
        // Same message as LogCountryLoadBalanceError, so the text alone does not show which branch
        // failed.
        AppLogger.error("Error during load balance", throwable)
    }
}
