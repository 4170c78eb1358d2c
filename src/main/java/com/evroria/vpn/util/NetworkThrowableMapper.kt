package com.evroria.vpn.util

import com.cyvano.http.api.NetworkUnavailableException

/**
 * Checks for a network outage first, then falls back to the base mapping.
 */
open class NetworkThrowableMapper : DataThrowableMapper() {
    override fun mapThrowable(throwable: Throwable): Throwable {
        return when (throwable) {
            is NetworkUnavailableException -> NetworkNotAvailableFailure()
            else -> super.mapThrowable(throwable)
        }
    }
}
