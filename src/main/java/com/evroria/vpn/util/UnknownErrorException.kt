/*
 * Catch-all data failure that DataThrowableMapper builds for unrecognised errors; the message is
 * optional.
 */
package com.evroria.vpn.util

class UnknownErrorException(message: String? = null) : DataFailure(message)
