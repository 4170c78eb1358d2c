/*
 * Holds only the SharedPreferences it is given and adds no methods, since DeviceInfoRepository
 * declares none.
 */
package com.cyvano.vpn.sdk.features.create.data.repository;

import android.content.SharedPreferences;

import com.cyvano.vpn.sdk.features.create.domain.DeviceInfoRepository;

/**
 * Keeps the device info in the SDK's SharedPreferences.
 */
public final class DeviceInfoSharedPrefsRepository implements DeviceInfoRepository {
    private final SharedPreferences sharedPreferences;

    public DeviceInfoSharedPrefsRepository(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
