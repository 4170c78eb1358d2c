/*
 * Reports a failure while listening for VPN connection data three ways: to Bugsnag as a warning,
 * as a printed stack trace, and through Timber.
 */
package com.evroria.vpn.fragments.mainscreen

import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import timber.log.Timber

/**
 * Any errors listening for vpn connection data
 *
 */
internal object VpnDataErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {

        Bugsnag.notify(throwable) { event ->
            event.severity = Severity.WARNING
            // Returning true lets Bugsnag send the event.
            true
        }

        throwable.printStackTrace()

        Timber.e(throwable, "Failed to listen to connection data")
    }

}
