/*
 * Holds the two ints of an OpenVpnState as an immutable value whose equality and hash are based on
 * those two values. Its Builder keeps both fields as nullable Integers, so build() can tell which
 * were never set and name them in the error. OpenVpnState.defaultBuilder presets both fields, so
 * builds started from it never fail this check.
 */
package com.cyvano.vpn.module.openvpn.api.service;

final class AutoValue_OpenVpnState extends OpenVpnState {

  private final int vpnState;

  private final int detailedState;

  private AutoValue_OpenVpnState(
      int vpnState,
      int detailedState) {
    this.vpnState = vpnState;
    this.detailedState = detailedState;
  }

  @Override
  public int getVpnState() {
    return vpnState;
  }

  @Override
  public int getDetailedState() {
    return detailedState;
  }

  @Override
  public String toString() {
    return "OpenVpnState{"
        + "vpnState=" + vpnState + ", "
        + "detailedState=" + detailedState
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any OpenVpnState implementation and compares through its getters, not only
    // instances of this class.
    if (o instanceof OpenVpnState) {
      OpenVpnState that = (OpenVpnState) o;
      return (this.vpnState == that.getVpnState())
           && (this.detailedState == that.getDetailedState());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in after multiplying by 1000003, so swapping the two values usually
    // changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= vpnState;
    h$ *= 1000003;
    h$ ^= detailedState;
    return h$;
  }

  static final class Builder extends OpenVpnState.Builder {
    /**
     * null means the setter was never called; a set value is boxed.
     */
    private Integer vpnState;
    private Integer detailedState;
    Builder() {
    }
    @Override
    public OpenVpnState.Builder setVpnState(int vpnState) {
      this.vpnState = vpnState;
      return this;
    }
    @Override
    public OpenVpnState.Builder setDetailedState(int detailedState) {
      this.detailedState = detailedState;
      return this;
    }
    @Override
    public OpenVpnState build() {
      if (this.vpnState == null
          || this.detailedState == null) {
        StringBuilder missing = new StringBuilder();
        if (this.vpnState == null) {
          missing.append(" vpnState");
        }
        if (this.detailedState == null) {
          missing.append(" detailedState");
        }
        // For example, with only vpnState set the message is "Missing required properties:
        // detailedState".
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OpenVpnState(
          this.vpnState,
          this.detailedState);
    }
  }

}
