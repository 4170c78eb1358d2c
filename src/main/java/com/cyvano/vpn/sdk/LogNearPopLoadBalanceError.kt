/*
 * Logs an unfiltered near-pop load-balance failure together with its throwable.
 */
package com.cyvano.vpn.sdk

import com.cyvano.log.AppLogger

internal object LogNearPopLoadBalanceError : (Throwable) -> Unit by ({ throwable ->
    AppLogger.error("Error during load balance", throwable)
})
