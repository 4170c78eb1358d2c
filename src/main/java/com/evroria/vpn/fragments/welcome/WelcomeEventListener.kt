/*
 * Lets the welcome screen ask its host to open login or sign-up.
 */
package com.evroria.vpn.fragments.welcome

interface WelcomeEventListener {

    fun openLoginWebView()

    fun openSignUpWebView()
}
