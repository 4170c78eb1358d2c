package com.evroria.vpn.util

/**
 * Produced when NetworkThrowableMapper sees EmptyResponseException (no network, no call made).
 */
class NetworkNotAvailableFailure : DataFailure("No network available, check connection")
