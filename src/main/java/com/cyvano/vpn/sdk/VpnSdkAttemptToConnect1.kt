package com.cyvano.vpn.sdk

import com.cyvano.vpn.core.connection.ConnectionConfiguration
import t2.f_2

/**
 * Passes the configuration unchanged to attemptToConnect. vpnRouter is read on each call, not
 * captured at construction.
 */
internal class VpnSdkAttemptToConnect1(private val vpnSdk: VpnSdk) :
    (ConnectionConfiguration) -> f_2 by ({ connectionConfiguration ->
        vpnSdk.vpnRouter.attemptToConnect(connectionConfiguration)
    })
