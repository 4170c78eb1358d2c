/*
 * Exposes two ints: a VPN state and a detailed state.
 */
package com.cyvano.vpn.module.openvpn.api.service;

public interface IOpenVpnState {

    int getVpnState();

    int getDetailedState();
}
