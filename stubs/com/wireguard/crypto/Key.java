/*
 * Stands in for com.wireguard.crypto.Key of the WireGuard tunnel library (com.wireguard.android:tunnel,
 * not served here): 32 key bytes, shown as base64.
 */
package com.wireguard.crypto;

import java.util.Base64;

public final class Key {
    private final byte[] key;

    Key(byte[] key) {
        this.key = key;
    }

    public String toBase64() {
        return Base64.getEncoder().encodeToString(key);
    }
}
