/*
 * Encrypts and decrypts one JSON string kept under the exchange alias, and stores it through
 * SettingsRepository as Base64 ciphertext plus its IV. The init block builds the encryptor and
 * decryptor once. Saving encrypts and then persists, while loading reads both values back and
 * decrypts them.
 */
package com.evroria.vpn.keystore

import android.util.Base64
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import java.security.GeneralSecurityException

class Crypto {
    companion object {
        fun newInstance(): Crypto = Crypto()
        const val EXCHANGE_ALIAS = "exchange_alias"
    }

    var encryption: EnCrypto? = null
    var decryption: DeCrypto? = null

    /**
     * If construction throws, the error is reported as a warning and the fields stay null. Later
     * calls then return null or do nothing through their safe calls.
     */
    init {
        try {
            encryption = EnCrypto(EXCHANGE_ALIAS)
            decryption = DeCrypto(encryption!!)
        }catch (exception:Exception) {
            Bugsnag.notify(exception) { it.severity = Severity.WARNING; true}
        }
    }

    fun getExchangeCodeJSON():String? {
        val props = SettingsRepository.getProperty(EXCHANGE_ALIAS)
        if(props.data == null) return null

        val bytes = Base64.decode(props.data, Base64.DEFAULT)

        return try {
            decryption?.decryptData(EXCHANGE_ALIAS, bytes, props.iv)
        } catch (exception: GeneralSecurityException) {
            //Send report to bugsnag
            Bugsnag.notify(exception) { it.severity = Severity.WARNING; true}
            null
        }
    }

    fun saveExchangeCodeJSON(rawJSON: String) {
        val data = encryption?.encryptText(EXCHANGE_ALIAS, rawJSON)
        // The IV is read after encryptText and stored beside the ciphertext, because loading
        // passes that stored IV back to decryptData.
        val iv = encryption?.iv ?: return
        if(data == null) return
        val encryptedData = Base64.encodeToString(data, Base64.DEFAULT)
        SettingsRepository.setProperty(EXCHANGE_ALIAS, encryptedData, iv)
    }

    fun cleanSavedExchangeCodeJSON() {
        SettingsRepository.removeProperty(EXCHANGE_ALIAS)
    }
}
