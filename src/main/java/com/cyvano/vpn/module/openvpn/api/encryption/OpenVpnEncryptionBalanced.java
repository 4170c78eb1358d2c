/*
 * Reports cipher AES-128-CBC with port 8443; the port field starts at DEFAULT_PORT and nothing
 * here changes it.
 */
package com.cyvano.vpn.module.openvpn.api.encryption;

public class OpenVpnEncryptionBalanced implements IOpenVpnEncryption {

    private static final int DEFAULT_PORT = 8443;
    private int port = DEFAULT_PORT;

    @Override
    public String getCipher() {
        return "AES-128-CBC";
    }

    @Override
    public int getPort() {
        return port;
    }
}
