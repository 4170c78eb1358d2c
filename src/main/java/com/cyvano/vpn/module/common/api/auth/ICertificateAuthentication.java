/*
 * Exposes a key and a certificate as strings for certificate-based authentication.
 */
package com.cyvano.vpn.module.common.api.auth;

public interface ICertificateAuthentication {
    String getKey();

    String getCertificate();
}
