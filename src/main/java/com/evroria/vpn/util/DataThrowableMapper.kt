/*
 * Returns DataFailure and DomainFailure unchanged and turns anything else into
 * UnknownErrorException, keeping only its message.
 */
package com.evroria.vpn.util

open class DataThrowableMapper() : ThrowableMapper {
    override fun mapThrowable(throwable: Throwable): Throwable {
        return when {
            throwable is DataFailure || throwable is DomainFailure -> throwable
            else -> UnknownErrorException(throwable.message)
        }
    }
}
