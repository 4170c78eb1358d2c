package com.evroria.vpn.consumer;

/**
 * Holds the stored cipher choice of SettingsManager.
 */
public class CipherPref {
    private final int cipher;

    public CipherPref(int cipher) {
        this.cipher = cipher;
    }

    public int getCipher() {
        return this.cipher;
    }
}
