/*
 * Declares an empty VPN settings type with no methods to implement.
 */
package com.cyvano.vpn.core;

public interface VpnSettings {
}
