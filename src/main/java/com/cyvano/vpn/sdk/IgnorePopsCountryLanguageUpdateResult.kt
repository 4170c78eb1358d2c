package com.cyvano.vpn.sdk

/**
 * Takes the Boolean and returns Unit without reading it.
 */
internal object IgnorePopsCountryLanguageUpdateResult : (Boolean) -> Unit by ({
    // The result is ignored
})
