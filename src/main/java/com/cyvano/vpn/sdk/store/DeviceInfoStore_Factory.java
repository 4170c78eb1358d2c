/*
 * Dependency-injection factory for DeviceInfoStore. Each get() resolves SharedPreferences from the
 * provider and builds a new store over it.
 */
package com.cyvano.vpn.sdk.store;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class DeviceInfoStore_Factory implements Provider<DeviceInfoStore> {

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public DeviceInfoStore_Factory(
            Provider<SharedPreferences> sharedPreferencesProvider
    ) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public DeviceInfoStore get() {
        return newInstance(sharedPreferencesProvider.get());
    }

    public static DeviceInfoStore_Factory create(
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new DeviceInfoStore_Factory(sharedPreferencesProvider);
    }

    /**
     * Static construction path used by get(). Callers that already hold SharedPreferences can call
     * it directly.
     */
    public static DeviceInfoStore newInstance(SharedPreferences sharedPreferences) {
        return new DeviceInfoStore(sharedPreferences);
    }
}
