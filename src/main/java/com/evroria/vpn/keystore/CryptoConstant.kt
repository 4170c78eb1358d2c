/*
 * Holds shared string names for the key store, the preference file and the stored key, plus cipher
 * transformation strings.
 */
package com.evroria.vpn.keystore

class CryptoConstant {
    companion object {
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        const val ENCRYPTED_KEY = "EncryptedAES"
        const val SHARED_PREFERENCE_NAME = "Settings-Encryption"
        const val AES_ECB_PKCS7_PADDING = "AES/ECB/PKCS7Padding"
        const val RSA_ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
    }
}
