package com.cyvano.vpn.sdk

import java.util.Locale

/**
 * Predicate over a language string, checked against the locale fixed at construction.
 */
internal class PopsCountryLanguageObservable(
    private val locale: Locale,
    private val vpnSdk: VpnSdk
) : (String) -> Boolean {

    // True when the stored language or country no longer matches the locale
    override fun invoke(language: String): Boolean {
        return language != locale.language || vpnSdk.deviceInfo.country != locale.country
    }
}
