/*
 * Success callback that discards the Boolean result, null included.
 */
package com.cyvano.vpn.sdk

internal object IgnoreSeedResult : Function1<Boolean?, Unit> {
    override fun invoke(result: Boolean?) {
        // Ignore
    }
}
