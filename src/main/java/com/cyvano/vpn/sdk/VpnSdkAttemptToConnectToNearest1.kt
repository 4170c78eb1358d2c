package com.cyvano.vpn.sdk

import com.cyvano.vpn.core.connection.ConnectionConfiguration
import t2.f_2

/**
 * Same body as VpnSdkAttemptToConnect1, so a change to attempt routing must be made in each of
 * these classes.
 */
internal class VpnSdkAttemptToConnectToNearest1(private val vpnSdk: VpnSdk) :
    (ConnectionConfiguration) -> f_2 by ({ connectionConfiguration ->
        vpnSdk.vpnRouter.attemptToConnect(connectionConfiguration)
    })
