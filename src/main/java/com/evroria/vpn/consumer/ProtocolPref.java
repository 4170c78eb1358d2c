/*
 * Holds a chosen transport protocol as an int constant checked at compile time and maps it to the
 * lowercase name used as its string value.
 */
package com.evroria.vpn.consumer;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProtocolPref {

  public static final int TCP = 0;
  public static final int UDP = 1;

  @Retention(RetentionPolicy.SOURCE)
  @IntDef({TCP, UDP})
  public @interface Protocol {}

  private int protocolPref;

  public ProtocolPref(@Protocol int protocolPref) {
    this.protocolPref = protocolPref;
  }

  public int getProtocolPref() {
    return protocolPref;
  }

  public String getValue() {
    // Only TCP maps to "tcp"; UDP and any other int fall through to "udp".
    switch (protocolPref) {
      case TCP:
        return "tcp";
      case UDP:
      default:
        return "udp";
    }
  }

  public void setProtocolPref(@Protocol int protocolPref) {
    this.protocolPref = protocolPref;
  }
}
