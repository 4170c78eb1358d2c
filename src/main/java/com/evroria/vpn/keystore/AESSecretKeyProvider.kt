package com.evroria.vpn.keystore

import java.security.Key
import java.security.KeyStore

/**
 * Returns the key that the given key store holds under the alias.
 */
interface AESSecretKeyProvider {
    fun getAESSecretKey(keyStore: KeyStore, alias: String): Key
}
