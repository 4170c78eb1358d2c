/*
 * Stand-in for strongSwan's org.strongswan.android.logic.TrustedCertificateManager: loads the CA
 * certificates the platform trusts, keyed by subject, for checking the VPN server.
 */
package org.strongswan.android.logic;

import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Unlike strongSwan, which reads the AndroidCAStore keystore and keys certificates by alias, this
 * stub takes the default trust manager's accepted issuers and keys them by subject name.
 */
public class TrustedCertificateManager {
    private static final TrustedCertificateManager INSTANCE = new TrustedCertificateManager();
    private final Map<String, X509Certificate> certificates = new ConcurrentHashMap<>();

    public static TrustedCertificateManager getInstance() {
        return INSTANCE;
    }

    public TrustedCertificateManager load() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    for (X509Certificate certificate : ((X509TrustManager) manager).getAcceptedIssuers()) {
                        certificates.put(certificate.getSubjectX500Principal().getName(), certificate);
                    }
                }
            }
        } catch (Exception e) {
            certificates.clear();
        }
        return this;
    }
}
