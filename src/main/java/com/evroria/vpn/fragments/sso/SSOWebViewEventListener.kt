/*
 * Receives the code caught from the SSO redirect, with its action.
 */
package com.evroria.vpn.fragments.sso

interface SSOWebViewEventListener {

    fun exchangeCode(code: String, action: SSOWebViewFragment.Action)
}
