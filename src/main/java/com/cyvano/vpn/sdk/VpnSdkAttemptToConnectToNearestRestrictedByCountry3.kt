package com.cyvano.vpn.sdk

import com.cyvano.vpn.core.connection.ConnectionConfiguration
import t2.f_2

/**
 * Same forwarding to attemptToConnect as the other attempt classes.
 */
internal class VpnSdkAttemptToConnectToNearestRestrictedByCountry3(private val vpnSdk: VpnSdk) :
    (ConnectionConfiguration) -> f_2 by ({ connectionConfiguration ->
        vpnSdk.vpnRouter.attemptToConnect(connectionConfiguration)
    })
