/*
 * Value type holding a TLS certificate, an auth cipher, a username and a password. toString,
 * equals and hashCode are built from all four fields. Equality accepts any
 * VpnTlsCredentialsAuthentication and compares it through its getters.
 */
package com.cyvano.vpn.module.common.api.auth;

final class AutoValue_VpnTlsCredentialsAuthentication extends VpnTlsCredentialsAuthentication {

  private String tlsCertificate;

  private String authCipher;

  private String username;

  private String password;

  @Override
  public String getTlsCertificate() {
    return tlsCertificate;
  }

  @Override
  public String getAuthCipher() {
    return authCipher;
  }

  @Override
  public String getUsername() {
    return username;
  }

  @Override
  public String getPassword() {
    return password;
  }

  @Override
  public String toString() {
    return "VpnTlsCredentialsAuthentication{"
        + "tlsCertificate=" + tlsCertificate + ", "
        + "authCipher=" + authCipher + ", "
        + "username=" + username + ", "
        + "password=" + password
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VpnTlsCredentialsAuthentication) {
      VpnTlsCredentialsAuthentication that = (VpnTlsCredentialsAuthentication) o;
      // tlsCertificate is the only field compared null-safely. authCipher, username and password
      // are dereferenced directly, so they must be non-null here.
      return ((this.tlsCertificate == null) ? (that.getTlsCertificate() == null) : this.tlsCertificate.equals(that.getTlsCertificate()))
          && (this.authCipher.equals(that.getAuthCipher()))
          && (this.username.equals(that.getUsername()))
          && (this.password.equals(that.getPassword()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash in declaration order, matching the
    // fields that equals compares. A null tlsCertificate adds 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (tlsCertificate == null) ? 0 : this.tlsCertificate.hashCode();
    h$ *= 1000003;
    h$ ^= this.authCipher.hashCode();
    h$ *= 1000003;
    h$ ^= this.username.hashCode();
    h$ *= 1000003;
    h$ ^= this.password.hashCode();
    return h$;
  }

  /**
   * Builder subclass carrying the same four properties as the value type.
   */
  static final class Builder extends VpnTlsCredentialsAuthentication.Builder {
    private String tlsCertificate;
    private String authCipher;
    private String username;
    private String password;
  }

}
