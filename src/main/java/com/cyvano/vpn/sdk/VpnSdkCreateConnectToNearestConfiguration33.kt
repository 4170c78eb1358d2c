package com.cyvano.vpn.sdk

import logging.AppLogger

/**
 * Logs a load balance failure and does not rethrow it.
 */
internal object VpnSdkCreateConnectToNearestConfiguration33 : (Throwable) -> Unit by ({ throwable ->
    AppLogger.logError("Error during load balance", throwable)
})
