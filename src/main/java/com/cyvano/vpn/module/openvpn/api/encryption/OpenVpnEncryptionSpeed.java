/*
 * Reports the cipher string "none" with port 8080, both constants.
 */
package com.cyvano.vpn.module.openvpn.api.encryption;

public class OpenVpnEncryptionSpeed implements IOpenVpnEncryption {

    @Override
    public String getCipher() {
        return "none";
    }

    @Override
    public int getPort() {
        return 8080;
    }
}
