package com.cyvano.vpn.module.common.api;

import com.cyvano.vpn.module.common.api.configuration.IVpnConfiguration;

/**
 * A VPN API that others can interface with to interact with the VPN connection
 */
public interface IVpnApi extends IVpnStateManager {

    /**
     * Connects to a VPN
     *
     * @param config The configuration to use for the connection
     */
    public void connect(IVpnConfiguration config);

    /**
     * Disconnects from a VPN
     */
    public void disconnect();

}
