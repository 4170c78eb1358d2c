/*
 * Pairs an OpenVPN cipher name with the port to use with it.
 */
package com.cyvano.vpn.module.openvpn.api.encryption;

public interface IOpenVpnEncryption {

    String getCipher();

    int getPort();
}
