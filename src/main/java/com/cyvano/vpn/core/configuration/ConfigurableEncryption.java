/*
 * Keeps a cipher name and a port as fixed values and returns them through the OpenVPN encryption
 * interface. The values are either given directly or read once from a Protocol.
 */
package com.cyvano.vpn.core.configuration;

import com.cyvano.vpn.models.Protocol;
import com.cyvano.vpn.module.openvpn.api.encryption.IOpenVpnEncryption;

public final class ConfigurableEncryption implements IOpenVpnEncryption {
    private final String cipher;
    private final int port;

    public ConfigurableEncryption(String cipher, int port) {
        this.cipher = cipher;
        this.port = port;
    }

    @Override // com.cyvano.vpn.module.openvpn.api.encryption.IOpenVpnEncryption
    public String getCipher() {
        return this.cipher;
    }

    @Override // com.cyvano.vpn.module.openvpn.api.encryption.IOpenVpnEncryption
    public int getPort() {
        return this.port;
    }

    /**
     * Reads the Protocol's cipher and port once and passes them to the main constructor; no
     * reference to the Protocol itself is kept.
     */
    public ConfigurableEncryption(Protocol protocol) {
        this(protocol.getCipher(), protocol.getPort());
    }
}
