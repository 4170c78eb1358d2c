package com.cyvano.vpn.module.common.api.auth;

/**
 * TLS authentication with a key and a certificate.
 */
public abstract class VpnTlsCertificateAuthentication implements
        ITlsCertificateAuthentication, ICertificateAuthentication {

    /**
     * Base for the generated builder, which stores all four fields.
     */
    public abstract static class Builder {
    }
}
