/*
 * An immutable username and password pair, made through its Builder. The setters reject null at
 * once, and build then names every property still unset. equals accepts any
 * VpnCredentialsAuthentication and compares through its getters, and hashCode mixes both strings,
 * so equal values hash alike.
 */
package com.cyvano.vpn.module.common.api.auth;

final class AutoValue_VpnCredentialsAuthentication extends VpnCredentialsAuthentication {

  private final String username;

  private final String password;

  /**
   * Only build calls this, after checking both values, so the fields are never null and equals and
   * hashCode call methods on them without checks.
   */
  private AutoValue_VpnCredentialsAuthentication(
      String username,
      String password) {
    this.username = username;
    this.password = password;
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
    return "VpnCredentialsAuthentication{"
        + "username=" + username + ", "
        + "password=" + password
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VpnCredentialsAuthentication) {
      VpnCredentialsAuthentication that = (VpnCredentialsAuthentication) o;
      return (this.username.equals(that.getUsername()))
          && (this.password.equals(that.getPassword()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash.
    // Overflow wraps, which does no harm to a hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.username.hashCode();
    h$ *= 1000003;
    h$ ^= this.password.hashCode();
    return h$;
  }

  static final class Builder extends VpnCredentialsAuthentication.Builder {
    private String username;
    private String password;

    Builder() {
    }

    @Override
    public VpnCredentialsAuthentication.Builder setUsername(String username) {
      if (username == null) {
        throw new NullPointerException("Null username");
      }
      this.username = username;
      return this;
    }

    @Override
    public VpnCredentialsAuthentication.Builder setPassword(String password) {
      if (password == null) {
        throw new NullPointerException("Null password");
      }
      this.password = password;
      return this;
    }

    @Override
    public VpnCredentialsAuthentication build() {
      // Each absent property adds a leading space and its name; with only username set, the
      // message ends "Missing required properties: password".
      String missing = "";
      if (this.username == null) {
        missing += " username";
      }
      if (this.password == null) {
        missing += " password";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_VpnCredentialsAuthentication(
          this.username,
          this.password);
    }
  }

}
