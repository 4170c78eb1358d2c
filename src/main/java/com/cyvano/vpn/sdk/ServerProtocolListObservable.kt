/*
 * Callback that accepts a nullable Boolean and does nothing with it.
 */
package com.cyvano.vpn.sdk

object ServerProtocolListObservable : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) { /* Do nothing */ }
}
