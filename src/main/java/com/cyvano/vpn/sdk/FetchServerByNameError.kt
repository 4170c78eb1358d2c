/*
 * Error callback for server lookups by name: it logs the throwable and returns nothing.
 */
package com.cyvano.vpn.sdk

import com.cyvano.log.AppLogger

internal object FetchServerByNameError : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        AppLogger.error("Error while fetching the servers", throwable)
    }
}
