/* Stand-in for strongSwan's org.strongswan.android.security.LocalCertificateStoreContextProvider: gives the local certificate store its Context. */
package org.strongswan.android.security;

import android.content.Context;

public interface LocalCertificateStoreContextProvider {
    Context onProvideContext();
}
