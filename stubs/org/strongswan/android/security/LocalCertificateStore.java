/*
 * Stand-in for strongSwan's org.strongswan.android.security.LocalCertificateStore: the store of the
 * user's own certificates, which finds its files through the context provider the service sets.
 */
package org.strongswan.android.security;

public class LocalCertificateStore {
    public static LocalCertificateStoreContextProvider contextProvider;
}
