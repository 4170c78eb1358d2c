package com.cyvano.vpn.module.common.api.auth;

/**
 * TLS authentication with a username and a password.
 */
public abstract class VpnTlsCredentialsAuthentication implements
        ITlsCertificateAuthentication, ICredentialsAuthentication {

    /**
     * Base for the generated builder, which stores all four fields.
     */
    public abstract static class Builder {
    }
}
