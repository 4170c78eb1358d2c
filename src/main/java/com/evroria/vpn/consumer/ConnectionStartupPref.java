/*
 * An immutable holder for one int, fixed in the constructor and returned unchanged by the getter.
 */
package com.evroria.vpn.consumer;

/**
 * Holds the stored connect-on-startup choice of SettingsManager.
 */
public class ConnectionStartupPref {
    private final int connectionStartUpPref;

    public ConnectionStartupPref(int connectionStartUpPref) {
        this.connectionStartUpPref = connectionStartUpPref;
    }

    public int getConnectionStartUpPref() {
        return this.connectionStartUpPref;
    }
}
