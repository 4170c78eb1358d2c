/*
 * Holds the lowercase protocol names tcp and udp as string constants.
 */
package com.cyvano.vpn.module.openvpn.api.connection;

public final class ConnectionProtocol {
  public static final String TCP = "tcp";
  public static final String UDP = "udp";
}
