/*
 * Reports cipher AES-256-CBC on port 1194, both returned as constants.
 */
package com.cyvano.vpn.module.openvpn.api.encryption;

public class OpenVpnEncryptionLegacy implements IOpenVpnEncryption {

    @Override
    public String getCipher() {
        return "AES-256-CBC";
    }

    @Override
    public int getPort() {
        return 1194;
    }
}
