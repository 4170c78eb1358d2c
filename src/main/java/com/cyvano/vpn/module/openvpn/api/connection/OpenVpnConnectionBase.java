/*
 * Declares an abstract base class for connections, which has no fields or methods.
 */
package com.cyvano.vpn.module.openvpn.api.connection;

public abstract class OpenVpnConnectionBase {
}
