/*
 * Turns EmptyResponseException into NetworkNotAvailableFailure; every other throwable follows the
 * parent mapper's rules, so failures pass unchanged.
 */
package com.evroria.vpn.util

import network.EmptyResponseException

open class NetworkThrowableMapper : DataThrowableMapper() {
    override fun mapThrowable(throwable: Throwable): Throwable {
        return when (throwable) {
            is EmptyResponseException -> NetworkNotAvailableFailure()
            else -> super.mapThrowable(throwable)
        }
    }
}
