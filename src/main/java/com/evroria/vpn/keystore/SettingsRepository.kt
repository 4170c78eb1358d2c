/*
 * Persists a ciphertext string and its IV in the default shared preferences. The IV is
 * Base64-encoded and stored under the key plus "_iv", for example "exchange_alias_iv".
 */
package com.evroria.vpn.keystore

import android.util.Base64
import androidx.preference.PreferenceManager
import com.evroria.vpn.MainApplication

object SettingsRepository {
    fun setProperty(key: String, encryptedValue: String, iv: ByteArray) {
        val encodedIV = Base64.encodeToString(iv, Base64.DEFAULT)

        // The two values are written in separate asynchronous edits, while removeProperty drops
        // both in a single edit.
        PreferenceManager.getDefaultSharedPreferences(MainApplication.applicationContext()).edit().apply{
            putString(key, encryptedValue)
            apply()
        }
        PreferenceManager.getDefaultSharedPreferences(MainApplication.applicationContext()).edit().apply{
            putString("${key}_iv", encodedIV)
            apply()
        }
    }

    fun getProperty(key: String): EncryptedInfo {
        val encryptedInfo = EncryptedInfo()

        encryptedInfo.data = PreferenceManager.getDefaultSharedPreferences(MainApplication.applicationContext())
            .getString(key, null)

        // When no IV is stored, the elvis returns early and leaves iv at its initial value. Data
        // is null when the key itself is absent.
        encryptedInfo.iv = PreferenceManager.getDefaultSharedPreferences(MainApplication.applicationContext())
            .getString("${key}_iv", null)?.let{ Base64.decode(it, Base64.DEFAULT) }
            ?: return encryptedInfo
        return encryptedInfo
    }

    fun removeProperty(key: String) {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.applicationContext()).edit().apply{
            remove(key)
            remove("${key}_iv")
            apply()
        }
    }
}
