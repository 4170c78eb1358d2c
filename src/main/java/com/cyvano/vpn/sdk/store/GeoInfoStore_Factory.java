/*
 * Dependency-injection factory for GeoInfoStore. Each get() pulls SharedPreferences from the
 * provider and constructs a new store.
 */
package com.cyvano.vpn.sdk.store;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class GeoInfoStore_Factory implements Provider<GeoInfoStore> {

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public GeoInfoStore_Factory(
            Provider<SharedPreferences> sharedPreferencesProvider
    ) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public GeoInfoStore get() {
        return newInstance(sharedPreferencesProvider.get());
    }

    public static GeoInfoStore_Factory create(
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new GeoInfoStore_Factory(sharedPreferencesProvider);
    }

    /**
     * Static construction path that get() delegates to after resolving the provider.
     */
    public static GeoInfoStore newInstance(SharedPreferences sharedPreferences) {
        return new GeoInfoStore(sharedPreferences);
    }
}
