/*
 * GPS state listener that does nothing when GPS is enabled, and on disable calls
 * stopIfPermissionsMissing.
 */
package com.evroria.vpn

import com.evroria.vpn.permissions.GpsReceiver

class GpsListener : GpsReceiver.GpsStateListener {
    override fun onGpsEnabled() {}
    override fun onGpsDisabled() = UntrustedNetworkCheckerService.stopIfPermissionsMissing()
}
