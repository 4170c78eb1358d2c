/*
 * Static helper that starts an Android Ikev2VpnProfile builder from a server address and an
 * identity.
 */
package com.evroria.vpn.consumer;

import android.net.Ikev2VpnProfile;

public abstract class Ikev2ProfileFactory {
    public static Ikev2VpnProfile.Builder newIkev2Builder(final String serverAddress, final String identity) {
        return new Ikev2VpnProfile.Builder(serverAddress, identity);
    }
}
