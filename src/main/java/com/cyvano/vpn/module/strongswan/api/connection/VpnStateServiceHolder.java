/*
 * Receives the current VpnStateService, or null once it is unbound.
 */
package com.cyvano.vpn.module.strongswan.api.connection;

import org.strongswan.android.logic.VpnStateService;

public interface VpnStateServiceHolder {
    void setVpnStateService(VpnStateService vpnStateService);
}
