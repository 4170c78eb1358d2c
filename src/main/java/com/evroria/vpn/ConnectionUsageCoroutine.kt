/*
 * When the application, its SDK and its connection info are all present, launches the usage
 * notification update on the main dispatcher.
 */
package com.evroria.vpn

import com.cyvano.vpn.sdk.model.VpnDataUsage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun connectionUsageCoroutine(activity: MainActivity, usage: VpnDataUsage) {
    val app = mainApplicationOf(activity)
    // Returns early when any link in this chain is null.
    val connectionInfo = app?.vpnSdk?.connectionInfo ?: return

    GlobalScope.launch(Dispatchers.Main) {
        usageNotificationCoroutine(activity, usage)
    }
}
