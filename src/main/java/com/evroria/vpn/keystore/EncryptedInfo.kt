package com.evroria.vpn.keystore

/**
 * A stored ciphertext (Base64) and its IV, as SettingsRepository reads them back; both null when
 * nothing is stored.
 */
class EncryptedInfo {
    var data: String? = null
    var iv: ByteArray? = null
}
