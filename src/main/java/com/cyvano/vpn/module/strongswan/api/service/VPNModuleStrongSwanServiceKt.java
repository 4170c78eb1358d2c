/*
 * Holds the action and extra key used for the local broadcast that reports a revoked VPN
 * permission.
 */
package com.cyvano.vpn.module.strongswan.api.service;

public final class VPNModuleStrongSwanServiceKt {

    private static final boolean USE_BYOD = true;
    /**
     * The action that the state service's receiver filters on.
     */
    public static final String BROADCAST_VPN_WRAPPER = "com.cyvano.vpn.module.strongswan.api.service.BROADCAST_VPN_WRAPPER";
    /**
     * The extra key whose presence marks the broadcast as a revocation.
     */
    public static final String BROADCAST_MESSAGE_VPN_REVOKED = "com.cyvano.vpn.module.strongswan.api.service.VPN_REVOKED";
}
