/*
 * Returns the login flag unchanged, so it can be passed wherever a Boolean-to-Boolean function is
 * expected.
 */
package com.cyvano.vpn.sdk

/**
 * Simple function that returns isLoggedIn
 */
internal object PassThrough : Function1<Boolean, Boolean> {

    override fun invoke(isLoggedIn: Boolean): Boolean {
        return passThrough(isLoggedIn)
    }

    fun passThrough(isLoggedIn: Boolean): Boolean {
        return isLoggedIn
    }
}
