/*
 * Value type holding a TLS certificate, an auth cipher, a key and a certificate. toString, equals
 * and hashCode are built from all four fields. Equality accepts any
 * VpnTlsCertificateAuthentication and compares it through its getters.
 */
package com.cyvano.vpn.module.common.api.auth;

final class AutoValue_VpnTlsCertificateAuthentication extends VpnTlsCertificateAuthentication {

  private String tlsCertificate;

  private String authCipher;

  private String key;

  private String certificate;

  @Override
  public String getTlsCertificate() {
    return tlsCertificate;
  }

  @Override
  public String getAuthCipher() {
    return authCipher;
  }

  @Override
  public String getKey() {
    return key;
  }

  @Override
  public String getCertificate() {
    return certificate;
  }

  @Override
  public String toString() {
    return "VpnTlsCertificateAuthentication{"
        + "tlsCertificate=" + tlsCertificate + ", "
        + "authCipher=" + authCipher + ", "
        + "key=" + key + ", "
        + "certificate=" + certificate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VpnTlsCertificateAuthentication) {
      VpnTlsCertificateAuthentication that = (VpnTlsCertificateAuthentication) o;
      // Only tlsCertificate is compared null-safely. The other three fields are dereferenced
      // directly, so they must be non-null on this instance.
      return ((this.tlsCertificate == null) ? (that.getTlsCertificate() == null) : this.tlsCertificate.equals(that.getTlsCertificate()))
          && (this.authCipher.equals(that.getAuthCipher()))
          && (this.key.equals(that.getKey()))
          && (this.certificate.equals(that.getCertificate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in order multiplies by 1000003 and XORs in the field's
    // hash. A null tlsCertificate contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (tlsCertificate == null) ? 0 : this.tlsCertificate.hashCode();
    h$ *= 1000003;
    h$ ^= this.authCipher.hashCode();
    h$ *= 1000003;
    h$ ^= this.key.hashCode();
    h$ *= 1000003;
    h$ ^= this.certificate.hashCode();
    return h$;
  }

  /**
   * Builder subclass carrying the same four properties as the value type.
   */
  static final class Builder extends VpnTlsCertificateAuthentication.Builder {
    private String tlsCertificate;
    private String authCipher;
    private String key;
    private String certificate;
  }

}
