/*
 * Dependency-injection factory that builds an AccountInfoStore. Each get() pulls SharedPreferences
 * from the provider, so every call creates a new store over whatever preferences the provider
 * returns.
 */
package com.cyvano.vpn.sdk.store;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class AccountInfoStore_Factory implements Provider<AccountInfoStore> {

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public AccountInfoStore_Factory(
            Provider<SharedPreferences> sharedPreferencesProvider
    ) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public AccountInfoStore get() {
        return newInstance(sharedPreferencesProvider.get());
    }

    public static AccountInfoStore_Factory create(
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new AccountInfoStore_Factory(sharedPreferencesProvider);
    }

    /**
     * Static construction path for callers that already hold SharedPreferences. get() delegates
     * here after resolving the provider.
     */
    public static AccountInfoStore newInstance(SharedPreferences sharedPreferences) {
        return new AccountInfoStore(sharedPreferences);
    }
}
