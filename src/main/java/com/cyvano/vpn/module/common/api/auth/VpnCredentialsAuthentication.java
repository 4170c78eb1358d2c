/*
 * Credentials authentication value type. builder() returns the generated implementation's builder,
 * on which callers set the username and password and then call build().
 */
package com.cyvano.vpn.module.common.api.auth;

public abstract class VpnCredentialsAuthentication implements ICredentialsAuthentication {

    public static Builder builder() {
        return new AutoValue_VpnCredentialsAuthentication.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setUsername(String username);

        public abstract Builder setPassword(String password);

        public abstract VpnCredentialsAuthentication build();
    }
}
