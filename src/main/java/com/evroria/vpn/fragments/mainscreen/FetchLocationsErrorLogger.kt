package com.evroria.vpn.fragments.mainscreen

/**
 * Handles any errors fetching locations
 *
 */
internal object FetchLocationsErrorLogger : (Throwable) -> Unit {
    /**
     * Only prints the stack trace; the error is neither reported nor rethrown.
     */
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
