package com.cyvano.vpn.sdk

import W3.e_2
import com.cyvano.vpn.core.connection.ConnectionConfiguration

/**
 * Same as VpnSdkConnectToNearestRestrictedByCountry1; keep the two identical.
 */
internal class VpnSdkConnectToNearestRestrictedByCountry2(private val vpnSdk: VpnSdk) :
    (ConnectionConfiguration) -> e_2<*> by ({ connectionConfiguration ->
        vpnSdk.vpnRouter.connect(connectionConfiguration)
    })
