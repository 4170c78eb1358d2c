/* Stand-in for strongSwan's org.strongswan.android.security.LocalCertificateKeyStoreProvider: the security provider of the local certificate store (it offers no key store here). */
package org.strongswan.android.security;

import java.security.Provider;

public class LocalCertificateKeyStoreProvider extends Provider {
    public LocalCertificateKeyStoreProvider() {
        super("LocalCertificateKeyStoreProvider", "1.0", "strongSwan local certificate store");
    }
}
