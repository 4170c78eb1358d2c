package com.evroria.vpn.keystore;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Decrypts with keys from the Android keystore: decryptData handles AES-GCM text, and decrypt
 * handles ECB data using the AES key supplied by the provider.
 */
public class DeCrypto {
    private KeyStore mKeyStore;
    private AESSecretKeyProvider mDataProvider;

    public DeCrypto(AESSecretKeyProvider dtProvider) throws
            CertificateException,
            NoSuchAlgorithmException,
            KeyStoreException,
            IOException {

        mDataProvider = dtProvider;
        initKeyStore();
    }

    /**
     * AES decrypt data with the AES secret key supplied by the data provider
     *
     * @param keyStore An KeyStore instance containing the RSA secret key
     * @param givenKeyAlias Given keystore key alias of the RSA key pair used by this app
     * @param data Raw bytes of encrypted data
     * @return raw bytes of data in clear text
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws KeyStoreException
     * @throws IOException
     * @throws UnrecoverableEntryException
     */
    private byte[ ] decrypt(KeyStore keyStore,
                       String givenKeyAlias,
                       byte[ ] data)
            throws  BadPaddingException,
            IllegalBlockSizeException,
            NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidKeyException,
            KeyStoreException,
            IOException,
            UnrecoverableEntryException {

        // Without a provider there is no way to obtain the AES key, so the user is asked to log in
        // again.
        if(mDataProvider == null) {
            throw new KeyStoreException("Error: AES secret key is not available. Please login again.");
        }

        // This must match the transformation EnCrypto.encrypt uses. Any other mode or padding
        // makes doFinal fail or return the wrong bytes.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, mDataProvider.getAESSecretKey(keyStore, givenKeyAlias));

        return cipher.doFinal(data);
    }

    /**
     * Get an AES secret key
     *
     * @param keyAlias Given keystore key alias of the AES secret key used by this app
     * @return AES secret key
     * @throws NoSuchAlgorithmException
     * @throws UnrecoverableEntryException
     * @throws KeyStoreException
     */
    @Nullable
    private SecretKey getSecretKey(String keyAlias) throws
            NoSuchAlgorithmException,
            UnrecoverableEntryException,
            KeyStoreException
    {
        // AndroidKeyStore entries take no password, so the protection parameter is null. An absent
        // alias gives null, and an entry that is not a secret key throws ClassCastException.
        KeyStore.Entry entry = mKeyStore.getEntry(keyAlias, null);
        KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) entry;

        return  secretKeyEntry != null ? secretKeyEntry.getSecretKey() : null;
    }

    /**
     * Initialize a new KeyStore for this app
     *
     * @throws KeyStoreException
     * @throws CertificateException
     * @throws NoSuchAlgorithmException
     * @throws IOException
     */
    private void initKeyStore() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        mKeyStore = KeyStore.getInstance("AndroidKeyStore");
        // A KeyStore must be loaded before any other call. AndroidKeyStore takes no stream, so
        // null is passed.
        mKeyStore.load(null);
    }

    /**
     * Decrypt data with a given AES key
     *
     * @param keyAlias Given keystore key alias of the AES secret key used by this app
     * @param data Raw bytes of encrypted data
     * @param iv Initialization vector for mode of encryption
     * @return Decrypted data (clear text)
     * @throws NoSuchAlgorithmException
     * @throws UnrecoverableEntryException
     * @throws InvalidAlgorithmParameterException
     * @throws KeyStoreException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws IOException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    @Nullable
    String decryptData(String keyAlias, byte[] data, byte[] iv) throws
            UnrecoverableEntryException,
            NoSuchAlgorithmException,
            KeyStoreException,
            NoSuchPaddingException,
            InvalidKeyException,
            IOException,
            BadPaddingException,
            IllegalBlockSizeException,
            InvalidAlgorithmParameterException
    {
        final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The tag length of 128 bits and the iv must be those used at encryption (EnCrypto.getIv).
        // A mismatch throws AEADBadTagException, a BadPaddingException.
        GCMParameterSpec spec = new GCMParameterSpec(128, iv);

        // A missing alias gives null, not an exception, so callers must handle a null result.
        if(getSecretKey(keyAlias) == null) {
            return null;
        }

        cipher.init(Cipher.DECRYPT_MODE, getSecretKey(keyAlias), spec);
        // Decoded as UTF-8 to match the encoding in EnCrypto.encryptText.
        return new String(cipher.doFinal(data), "UTF-8");
    }
}
