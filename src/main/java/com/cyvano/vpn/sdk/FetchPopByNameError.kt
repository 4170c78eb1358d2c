/*
 * Error callback that logs a failed pop lookup by name, then returns.
 */
package com.cyvano.vpn.sdk

import com.cyvano.log.AppLogger

internal object FetchPopByNameError : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        AppLogger.error("Error while fetching the pops", throwable)
    }
}
