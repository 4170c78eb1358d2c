package com.cyvano.vpn.sdk

import com.cyvano.vpn.core.connection.ConnectionConfiguration
import t2.f_2

/**
 * Same forwarding as VpnSdkAttemptToConnectToNearest1; keep the two identical.
 */
internal class VpnSdkAttemptToConnectToNearest2(private val vpnSdk: VpnSdk) :
    (ConnectionConfiguration) -> f_2 by ({ connectionConfiguration ->
        vpnSdk.vpnRouter.attemptToConnect(connectionConfiguration)
    })
