/*
 * Encrypts and decrypts bytes and strings with AES in GCM or CBC mode, using a key taken from
 * KeyGenerator and hashed with SHA-256. encrypt writes a fresh random IV in front of the cipher
 * text, and decrypt reads that prefix back, so both sides must run in the same mode. The string
 * helpers convert text through UTF-16 and unwrapped Base64 around the byte methods. The mode is
 * shared companion state, so a useMode call affects every later call in the process.
 */
package com.vallazo.nativencrkeyption

import android.content.Context
import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class Encrypter {
    /**
     * toString returns the JCA transformation string that Cipher.getInstance receives.
     */
    enum class AESMode {
        CBC {
            override fun toString(): String {
                return AESMODE_CBC
            }
        },
        GCM {
            override fun toString(): String {
                return AESMODE_GCM
            }
        }
    }

    companion object {
        private var AESMODE_CBC = "AES/CBC/PKCS7Padding"
        private var AESMODE_GCM = "AES/GCM/NoPadding"
        private var HASH_ALGORITHM = "SHA-256"
        private var RANDOM_ALGORITHM = "SHA1PRNG"
        private var AES_ALGORITHM = "AES"
        /**
         * GCM tag length in bits; 128 bits appends a 16-byte tag to every GCM cipher text.
         */
        private var AES_TAG_LENGTH_BIT = 128
        private var GCM_IV_LENGTH = 12
        /**
         * Used for both encoding and decoding in the string helpers. Java's UTF-16 encoder writes
         * a byte-order mark, so "ab" becomes 6 bytes.
         */
        private val DEFAULT_CHARSET = Charset.forName("UTF-16")
        /**
         * GCM is the default until useMode changes it for every caller.
         */
        private var aesMode = AESMode.GCM

        @JvmStatic
        fun decrypt(context: Context, decodedCipherData: ByteArray, keepKeyInMemory: Boolean = true): ByteArray {
            if (decodedCipherData.isEmpty()) {
                throw KeyGenerator.EncryptionInvalidInput("Input cannot be empty")
            }

            // The IV is stored in front of the cipher text.
            val cipher = Cipher.getInstance(aesMode.toString())
            // The IV length is ivLength's, matching the prefix encrypt writes.
            val iv = ByteArray(ivLength(cipher))
            // Input shorter than the IV makes this copy throw before any decryption.
            System.arraycopy(decodedCipherData, 0, iv, 0, iv.size)
            // CBC receives the IV as an IvParameterSpec, and GCM receives it with the tag length.
            // The key is derived again through getKey on each call.
            when (aesMode) {
                AESMode.CBC -> {
                    cipher.init(Cipher.DECRYPT_MODE, getKey(context, keepKeyInMemory), IvParameterSpec(iv))
                }
                AESMode.GCM -> {
                    cipher.init(
                        Cipher.DECRYPT_MODE,
                        getKey(context, keepKeyInMemory),
                        GCMParameterSpec(AES_TAG_LENGTH_BIT, iv)
                    )
                }
            }

            // Example: 38 input bytes leave 26 here; under GCM the last 16 are the tag, and
            // doFinal throws if it does not verify.
            val cipherText = ByteArray(decodedCipherData.size - iv.size)
            System.arraycopy(decodedCipherData, iv.size, cipherText, 0, cipherText.size)
            // Under CBC, a wrong key or damaged data usually shows up here as a padding exception
            // rather than as wrong output.
            val plainText = cipher.doFinal(cipherText)
            return plainText
        }

        @JvmStatic
        fun decryptBase64Encoded(context: Context, base64EncodedData: String, keepKeyInMemory: Boolean = true): String {
            if (base64EncodedData.isEmpty()) {
                throw KeyGenerator.EncryptionInvalidInput("Input cannot be empty")
            }
            // NO_WRAP matches what encryptAndBase64Encode produces, and the decoded bytes must
            // still start with the IV.
            val decodedCipherData = Base64.decode(base64EncodedData, Base64.NO_WRAP)
            val decrypted = decrypt(context, decodedCipherData, keepKeyInMemory)
            // Decoded as UTF-16 to mirror the encoding in encryptAndBase64Encode.
            return String(decrypted, DEFAULT_CHARSET)
        }

        @JvmStatic
        fun encrypt(context: Context, decodedData: ByteArray, keepKeyInMemory: Boolean = true): ByteArray {
            if (decodedData.isEmpty()) {
                throw KeyGenerator.EncryptionInvalidInput("Input cannot be empty")
            }
            val cipher = Cipher.getInstance(aesMode.toString())
            // A new IV is drawn on every call, so encrypting the same input twice gives different
            // output.
            val secureRandom = SecureRandom.getInstance(RANDOM_ALGORITHM)
            val iv = ByteArray(ivLength(cipher))
            secureRandom.nextBytes(iv)
            // spec supplies the IV bytes for the output prefix in both modes, even though GCM
            // initialises the cipher from its own GCMParameterSpec.
            val spec = IvParameterSpec(iv)
            when (aesMode) {
                AESMode.CBC -> {
                    cipher.init(Cipher.ENCRYPT_MODE, getKey(context, keepKeyInMemory), spec)
                }
                AESMode.GCM -> {
                    cipher.init(
                        Cipher.ENCRYPT_MODE,
                        getKey(context, keepKeyInMemory),
                        GCMParameterSpec(AES_TAG_LENGTH_BIT, iv)
                    )
                }
            }

            // Output layout: IV followed by the cipher text.
            val cipherData = cipher.doFinal(decodedData)
            // Example: a 10-byte input under GCM gives 12 IV bytes plus 26 cipher bytes, 38 in
            // total.
            val result = ByteArray(spec.iv.size + cipherData.size)
            System.arraycopy(spec.iv, 0, result, 0, spec.iv.size)
            System.arraycopy(cipherData, 0, result, spec.iv.size, cipherData.size)
            return result
        }

        @JvmStatic
        fun encryptAndBase64Encode(context: Context, data: String, keepKeyInMemory: Boolean = true): String {
            if (data.isEmpty()) {
                throw KeyGenerator.EncryptionInvalidInput("Input cannot be empty")
            }
            // UTF-16 with a byte-order mark, so a 5-character string becomes 12 bytes before
            // encryption.
            val bytes = data.toByteArray(DEFAULT_CHARSET)
            return Base64.encodeToString(encrypt(context, bytes, keepKeyInMemory), Base64.NO_WRAP)
        }

        // GCM takes a 12-byte IV (Android's Conscrypt provider refuses any other length); CBC one block.
        private fun ivLength(cipher: Cipher): Int = if (aesMode == AESMode.GCM) GCM_IV_LENGTH else cipher.blockSize

        @JvmStatic
        fun useMode(mode: AESMode): Companion {
            this.aesMode = mode
            return this
        }

        @JvmStatic
        @Suppress("MemberVisibilityCanPrivate")
        private fun getKey(context: Context, keepKeyInMemory: Boolean = true): SecretKeySpec {
            // Hashing the stored key bytes with SHA-256 yields a 32-byte digest, so the AES key is
            // 256 bits whatever length KeyGenerator returns.
            val key = KeyGenerator().getKey(context, keepKeyInMemory)
            val digest = MessageDigest.getInstance(HASH_ALGORITHM)
            digest.update(key, 0, key.size)
            val hashedKey = digest.digest()
            return SecretKeySpec(hashedKey, AES_ALGORITHM)
        }
    }
}
