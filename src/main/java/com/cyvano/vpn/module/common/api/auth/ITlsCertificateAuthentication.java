package com.cyvano.vpn.module.common.api.auth;

/**
 * Data object for TLS certificate data when the TLS method is used.
 */
public interface ITlsCertificateAuthentication {
    /**
     * Constant cipher names for the value returned by getAuthCipher.
     */
    String AUTH_CIPHER_SHA1 = "SHA1";
    String AUTH_CIPHER_SHA256 = "SHA256";
    String AUTH_CIPHER_MD5 = "MD5";

    String getTlsCertificate();

    String getAuthCipher();
}
