/*
 * Function object that ignores its nullable Boolean argument and does nothing.
 */
package com.cyvano.vpn.sdk

object ProtocolListObservable : (Boolean?) -> Unit {
    override fun invoke(unused: Boolean?) { /* Do nothing */ }
}
