/*
 * Logs a failed countries-language update; here the throwable comes before the message.
 */
package com.cyvano.vpn.sdk

import com.cyvano.log.AppLogger

internal object LogPopsCountryLanguageUpdateError : (Throwable) -> Unit by ({
    exception ->
    AppLogger.error(exception, "Error while trying to update countries language")
})
