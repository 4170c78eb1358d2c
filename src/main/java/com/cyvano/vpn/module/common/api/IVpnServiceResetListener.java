/*
 * Callback told which of three protocols had its service reset.
 */
package com.cyvano.vpn.module.common.api;

public interface IVpnServiceResetListener {

    public enum Protocol {
        WIREGUARD,
        IKE_V2, 
        OPENVPN
    }

    void onReset(Protocol protocol);


}
