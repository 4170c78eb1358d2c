/*
 * Stands in for com.wireguard.crypto.KeyPair of the WireGuard tunnel library (com.wireguard.android:tunnel,
 * not served here): a fresh Curve25519 key pair, made with the JDK's X25519.
 */
package com.wireguard.crypto;

import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.util.Arrays;

public final class KeyPair {
    private final Key privateKey;
    private final Key publicKey;

    public KeyPair() {
        try {
            java.security.KeyPair pair = KeyPairGenerator.getInstance("X25519").generateKeyPair();
            // The encoded keys end with the 32 raw key bytes.
            privateKey = new Key(last32(pair.getPrivate().getEncoded()));
            publicKey = new Key(last32(pair.getPublic().getEncoded()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] last32(byte[] encoded) {
        return Arrays.copyOfRange(encoded, encoded.length - 32, encoded.length);
    }

    public Key getPrivateKey() {
        return privateKey;
    }

    public Key getPublicKey() {
        return publicKey;
    }
}
