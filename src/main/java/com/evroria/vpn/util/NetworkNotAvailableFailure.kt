package com.evroria.vpn.util

/**
 * Produced when NetworkThrowableMapper sees NetworkUnavailableException.
 */
class NetworkNotAvailableFailure : DataFailure("No network available, check connection")
