/*
 * Dependency-injection factory for AuthInfoEncryptionStore. Each get() pulls a Context and
 * SharedPreferences from the providers and constructs a new store. The constructor runs
 * StoreMigration.migrate(), so each get() also reads the saved auth version. Depending on that
 * version, it may run onInitialize or the pending migrations against those preferences.
 */
package com.cyvano.vpn.sdk.store;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class AuthInfoEncryptionStore_Factory implements Provider<AuthInfoEncryptionStore> {

    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public AuthInfoEncryptionStore_Factory(
            Provider<Context> contextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider
    ) {
        this.contextProvider = contextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public AuthInfoEncryptionStore get() {
        // Both providers are resolved on every call, and neither the providers nor the store are
        // cached here.
        return newInstance(contextProvider.get(), sharedPreferencesProvider.get());
    }

    public static AuthInfoEncryptionStore_Factory create(
            Provider<Context> contextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new AuthInfoEncryptionStore_Factory(contextProvider, sharedPreferencesProvider);
    }

    public static AuthInfoEncryptionStore newInstance(Context context,
                                                      SharedPreferences sharedPreferences) {
        // Construction is not a plain allocation. Before returning, it may encrypt, decrypt or
        // clear stored credentials, and it may reset the encryption key.
        return new AuthInfoEncryptionStore(context, sharedPreferences);
    }
}
