package com.cyvano.vpn.sdk

import W3.e_2
import com.cyvano.vpn.core.connection.ConnectionConfiguration

/**
 * Calls connect rather than attemptToConnect, so it yields e_2 instead of f_2.
 */
internal class VpnSdkConnectToNearestRestrictedByCountry1(private val vpnSdk: VpnSdk) :
    (ConnectionConfiguration) -> e_2<*> by ({ connectionConfiguration ->
        vpnSdk.vpnRouter.connect(connectionConfiguration)
    })
