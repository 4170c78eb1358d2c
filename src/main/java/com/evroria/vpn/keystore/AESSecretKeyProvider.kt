/*
 * Declares one contract for getting an AES key from a given KeyStore under an alias, leaving every
 * listed checked exception for the caller to handle.
 */
package com.evroria.vpn.keystore

import java.io.IOException
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableEntryException
import javax.crypto.NoSuchPaddingException

interface AESSecretKeyProvider {
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class, InvalidKeyException::class,
        KeyStoreException::class, UnrecoverableEntryException::class, IOException::class)
    fun getAESSecretKey(keyStore: KeyStore, alias: String): Key
}
