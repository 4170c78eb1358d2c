/*
 * Brings the streaming notifications in line with the SDK's connection state and the current data
 * usage.
 */
package com.evroria.vpn

import com.cyvano.vpn.sdk.model.VpnDataUsage
import com.evroria.vpn.domain.model.LocationInfo

internal fun usageNotificationCoroutine(activity: MainActivity, usage: VpnDataUsage) {
    val connectionState = mainApplicationOf(activity)?.vpnSdk?.connectionState
    val vpnState = mainApplicationOf(activity)?.vpnSdk?.vpnStateLabel ?: ""

    // Auth failure is handled first, but execution still goes on to the checks below.
    if (vpnState.contains("auth-failure") || vpnState == "EXITING") {
        handleAuthFailure(activity)
    }

    // State 0 cancels the connected notification and ends here.
    if (connectionState == 0) {
        mainApplicationOf(activity)?.streamingManager?.cancelConnectedNotification()
        return
    }

    var locationInfo = lastLocationInfo(activity)
    // A selected pop, if there is one, replaces the last known location.
    activity.selectedPop?.run {
        locationInfo = LocationInfo(countryCode2, city3, country3)
    }

    // A null state or a state other than 2 skips the update, but the revoked notification is still
    // cancelled.
    if (connectionState == 2) {
        // String resource id of the notification text
        mainApplicationOf(activity)?.streamingManager?.updateConnectedNotification(
            2131886810,
            locationInfo,
            usage
        )
    }
    mainApplicationOf(activity)?.streamingManager?.cancelRevokedNotification()
}
