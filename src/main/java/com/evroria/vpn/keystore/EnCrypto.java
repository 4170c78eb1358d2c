package com.evroria.vpn.keystore;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.evroria.vpn.MainApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

import org.jetbrains.annotations.NotNull;

/**
 * Encrypts text with an AES-GCM key in AndroidKeyStore and keeps the last ciphertext and IV for
 * getEncryption and getIv. As AESSecretKeyProvider it also supplies a 128-bit AES key stored
 * RSA-wrapped in preferences.
 */
public class EnCrypto implements AESSecretKeyProvider {

    private byte[] encryption;
    private byte[] iv;

    public EnCrypto(final String keyAlias) throws
            NoSuchAlgorithmException,
            NoSuchProviderException,
            NoSuchPaddingException,
            InvalidKeyException,
            IOException,
            InvalidAlgorithmParameterException,
            UnrecoverableEntryException,
            KeyStoreException,
            CertificateException
    {
        super();
        generateBaseCryptValues(keyAlias);
    }

    /**
     * AES encrypt data with the stored AES secret key.
     *
     * @param keyStore An KeyStore instance containing the RSA secret key
     * @param givenKeyAlias Given keystore key alias of the RSA key pair used by this app
     * @param data Raw bytes of data to be encrypted
     * @return byte[] containing encrypted data
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws InvalidKeyException
     * @throws KeyStoreException
     * @throws UnrecoverableEntryException
     * @throws IOException
     */
    private byte[ ] encrypt(KeyStore keyStore, String givenKeyAlias, byte[ ] data)
            throws
            NoSuchAlgorithmException,
            NoSuchPaddingException,
            BadPaddingException,
            IllegalBlockSizeException,
            InvalidKeyException,
            KeyStoreException,
            UnrecoverableEntryException,
            IOException
    {

        // The key is unwrapped from preferences again on every call.
        Key key = getAESSecretKey(keyStore, givenKeyAlias);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // ECB takes no IV. This overwrites any IV left by encryptText, so read getIv before
        // calling this.
        iv = "not_used".getBytes();
        return cipher.doFinal(data);
    }



    private void generateAndStoreAESKey(KeyStore keyStore, String keyAlias)
            throws
                NoSuchAlgorithmException,
                NoSuchProviderException,
                NoSuchPaddingException,
                InvalidKeyException,
                IOException,
                KeyStoreException,
                UnrecoverableEntryException
    {
        // The file and key names must stay the same as in getAESSecretKey, which reads this value
        // back.
        final SharedPreferences prefs = MainApplication.Companion.applicationContext().getSharedPreferences("Settings-Encryption", Context.MODE_PRIVATE);
        final String encryptedKeyB64 = prefs.getString("EncryptedAES", null);

        // A key is only made when none is stored, so data encrypted with an existing key stays
        // readable. The RSA pair under keyAlias must already exist, because rsaEncrypt reads its
        // certificate.
        if (encryptedKeyB64 == null) {
            // 16 random bytes give an AES-128 key.
            byte[] key = new byte[16];
            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(key);
            byte[] encryptedKey = rsaEncrypt(keyStore, keyAlias, key);
            String ek64 = Base64.encodeToString(encryptedKey, Base64.DEFAULT);
            SharedPreferences.Editor edit1 = prefs.edit();
            edit1.putString("EncryptedAES", ek64);
            // commit writes synchronously and returns false on failure.
            edit1.commit();
        }
    }


    /**
     * Generate a new public/private key pair
     *
     * @param keyStore An KeyStore instance containing the RSA secret key
     * @param givenKeyAlias Given keystore key alias of the RSA key pair used by this app
     * @throws NoSuchAlgorithmException
     * @throws NoSuchProviderException
     * @throws InvalidAlgorithmParameterException
     * @throws UnrecoverableEntryException
     * @throws KeyStoreException
     */
    private void generateRSAKeyPairs(KeyStore keyStore, String givenKeyAlias)
            throws
                NoSuchAlgorithmException,
                NoSuchProviderException,
                InvalidAlgorithmParameterException,
                UnrecoverableEntryException,
                KeyStoreException {

        final KeyStore.Entry key = keyStore.getEntry(givenKeyAlias, null);
        // An absent alias gives null, and an entry of another type throws ClassCastException here.
        final KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) key;

        if (privateKeyEntry != null) {
            // Keys already exist
            return;
        }

        // The self-signed certificate is valid from now for 30 years.
        Calendar start = new GregorianCalendar();
        Calendar end = new GregorianCalendar();
        end.add(Calendar.YEAR, 30);
        KeyPairGeneratorSpec kpgs =
                new KeyPairGeneratorSpec.Builder(
                        MainApplication.Companion.applicationContext())
                        .setAlias(givenKeyAlias)
                        .setSubject(new X500Principal("CN=" + givenKeyAlias))
                        .setSerialNumber(BigInteger.TEN)
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .setKeySize(2048)
                        .build();
        KeyPairGenerator kpg =
                KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        kpg.initialize(kpgs);
        kpg.generateKeyPair();
    }

    /**
     * Returns an AES secret key
     *
     * @param keyAlias Given keystore key alias of the AES secret key used by this app
     * @return AES secret key
     * @throws NoSuchAlgorithmException
     * @throws NoSuchProviderException
     * @throws InvalidAlgorithmParameterException
     */
    private SecretKey getSecretKey(final String keyAlias)
            throws
            NoSuchAlgorithmException,
            NoSuchProviderException,
            InvalidAlgorithmParameterException {

        // Each call creates a new key under keyAlias, replacing any entry already there, so
        // encryptText calls it only when the alias holds no secret key yet.
        KeyGenerator keyGenerator = KeyGenerator
                .getInstance("AES", "AndroidKeyStore");

        // The key is limited to GCM without padding. By default the keystore also requires
        // randomized encryption, so the cipher must generate the IV itself.
        keyGenerator.init(
                new KeyGenParameterSpec.Builder(keyAlias,
                        KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(
                                KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build());

        return keyGenerator.generateKey();
    }

    /**
     * RSA decrypt data with the private key of the given alias
     *
     * @param keyStore An KeyStore instance containing the RSA secret key
     * @param givenKeyAlias Given keystore key alias of the RSA key pair used by this app
     * @param data Raw encrypted bytes RSA-Encrypted here
     * @return Raw bytes RSA-Decrypted clear text
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws KeyStoreException
     * @throws UnrecoverableEntryException
     * @throws IOException
     */
    private byte[] rsaDecrypt(KeyStore keyStore, String givenKeyAlias, byte[] data)
            throws
            NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidKeyException,
            KeyStoreException,
            UnrecoverableEntryException,
            IOException {

        // A missing entry makes getPrivateKey throw NullPointerException.
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(givenKeyAlias, null);
        Cipher output = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        output.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());

        ArrayList<Byte> values = new ArrayList<Byte>();

        try (CipherInputStream cipherInputStream = new CipherInputStream(
                new ByteArrayInputStream((byte[])data), output)) {
            int nextByte;
            // read returns 0..255, or -1 at the end. The cast restores the signed byte.
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte)nextByte);
            }
        }

        byte[] bytes = new byte[values.size()];
        for(int i = 0; i < bytes.length; i++) {
            bytes[i] = values.get(i);
        }

        return bytes;
    }

    /**
     * RSA Encrypt the raw AES secret key bytes that were generated and stored in generateAndStoreAESKey()
     *
     * @param keyStore An KeyStore instance containing the RSA secret key
     * @param givenKeyAlias Given keystore key alias of the RSA key pair used by this app
     * @param data Raw bytes of data to be encrypted
     * @return Byte set of encrypted data
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws KeyStoreException
     * @throws UnrecoverableEntryException
     * @throws NoSuchProviderException
     * @throws IOException
     */
    private byte[] rsaEncrypt(KeyStore keyStore, String givenKeyAlias, byte[] data)
            throws
            NoSuchAlgorithmException,
            NoSuchProviderException,
            NoSuchPaddingException,
            InvalidKeyException,
            IOException,
            KeyStoreException,
            UnrecoverableEntryException {

        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(givenKeyAlias, null);
        // Encryption uses only the public key taken from the certificate. Decryption needs the
        // keystore-held private key.
        Cipher inputCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
        inputCipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, inputCipher);
        cipherOutputStream.write(data);
        // close() runs doFinal. RSA emits its output only at that point, so without it the output
        // would be empty.
        cipherOutputStream.close();

        byte[] values = outputStream.toByteArray();

        return values;
    }

    /**
     * Get the AES secret key stored RSA-encrypted in the preferences
     *
     * @param keyStore An KeyStore instance
     * @param givenKeyAlias Given keystore key alias of the RSA private key used by this app
     * @return An AES secret key
     * @throws NoSuchAlgorithmException
     * @throws UnrecoverableEntryException
     * @throws KeyStoreException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws IOException
     */
    @Override
    @NotNull public Key getAESSecretKey(@NotNull final KeyStore keyStore, @NotNull final String givenKeyAlias)
            throws
                NoSuchAlgorithmException,
                NoSuchPaddingException,
                InvalidKeyException,
                KeyStoreException,
                UnrecoverableEntryException,
                IOException {

        final SharedPreferences prefs = MainApplication.Companion.applicationContext().getSharedPreferences("Settings-Encryption", Context.MODE_PRIVATE);
        final String encryptedKeyB64 = prefs.getString("EncryptedAES", null);
        // If no wrapped key is stored, encryptedKeyB64 is null and decoding fails.
        // generateAndStoreAESKey must have run first.
        final byte[] encryptedKey = Base64.decode(encryptedKeyB64, Base64.DEFAULT);
        final byte[] key = rsaDecrypt(keyStore, givenKeyAlias, encryptedKey);

        // The 16 unwrapped bytes become an AES-128 key that lives only in memory, not in the
        // keystore.
        return new SecretKeySpec(key, "AES");
    }

    private void generateBaseCryptValues(final String keyAlias)

            throws
            KeyStoreException,
            NoSuchAlgorithmException,
            NoSuchProviderException,
            UnrecoverableEntryException,
            InvalidAlgorithmParameterException,
            IOException,
            CertificateException,
            InvalidKeyException,
            NoSuchPaddingException {
    }

    /**
     * Obtain encrypted data
     *
     * @return Byte array of encrypted data
     */
    byte[] getEncryption() {
        // The field is returned as is, not as a copy.
        return encryption;
    }


    /**
     * Retrieve encryption intialization vector
     *
     * @return Byte array of initialization vector
     */
    byte[] getIv() {
        return iv;
    }


    /**
     * AES encrypt a raw string
     *
     * @param keyAlias Given keystore key alias of the AES secret key used by this app
     * @param textToEncrypt Clear text to encrypt
     * @return Byte set of encrypted data
     * @throws NoSuchProviderException
     * @throws NoSuchAlgorithmException
     * @throws IOException
     * @throws NoSuchPaddingException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws InvalidKeyException
     * @throws UnrecoverableEntryException
     * @throws KeyStoreException
     * @throws CertificateException
     * @throws InvalidAlgorithmParameterException
     */
    byte[] encryptText(final String keyAlias, final String textToEncrypt)

            throws
            NoSuchProviderException,
            NoSuchAlgorithmException,
            IOException,
            NoSuchPaddingException,
            BadPaddingException,
            IllegalBlockSizeException,
            InvalidKeyException,
            UnrecoverableEntryException,
            KeyStoreException,
            CertificateException,
            InvalidAlgorithmParameterException
    {

        final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // An existing key under keyAlias is reused, so earlier ciphertexts stay decryptable.
        final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        final KeyStore.Entry entry = keyStore.getEntry(keyAlias, null);
        final SecretKey secretKey = entry instanceof KeyStore.SecretKeyEntry
                ? ((KeyStore.SecretKeyEntry) entry).getSecretKey()
                : getSecretKey(keyAlias);
        // No IV is passed, so the cipher generates a random one. It is read on the next line and
        // must be kept with the ciphertext for decryptData.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        iv = cipher.getIV();

        // The 16-byte tag is appended to the output, so "abc" encrypts to 3 + 16 = 19 bytes.
        encryption = cipher.doFinal(textToEncrypt.getBytes("UTF-8"));
        return encryption;
    }

}
