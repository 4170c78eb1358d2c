/*
 * Reports cipher AES-256-CBC on port 443, both returned as constants.
 */
package com.cyvano.vpn.module.openvpn.api.encryption;

public class OpenVpnEncryptionSecure implements IOpenVpnEncryption {

    @Override
    public String getCipher() {
        return "AES-256-CBC";
    }

    @Override
    public int getPort() {
        return 443;
    }
}
