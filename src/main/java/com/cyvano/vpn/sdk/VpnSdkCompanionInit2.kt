package com.cyvano.vpn.sdk

import logging.AppLogger

/**
 * Only logs the throwable and does not rethrow it, so a failed countries language update goes no
 * further from here.
 */
internal object VpnSdkCompanionInit2 : (Throwable) -> Unit by ({
    exception ->
    AppLogger.logThrowable(exception, "Error while trying to update countries language")
})
