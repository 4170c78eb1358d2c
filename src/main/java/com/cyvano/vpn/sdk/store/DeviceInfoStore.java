/*
 * Stores the device's language, country and a generated identifier in SharedPreferences. Language
 * and country fall back to the US locale's values when unset. getDeviceModel returns a random
 * UUID, created on the first request and saved so that later reads return the same string.
 */
package com.cyvano.vpn.sdk.store;

import android.content.SharedPreferences;

import com.cyvano.vpn.http.api.DeviceInfo;

import java.util.Locale;
import java.util.UUID;

public final class DeviceInfoStore implements DeviceInfo {

    public DeviceInfoStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    private final SharedPreferences sharedPreferences;


    @Override
    public void setLanguage(String value) {
        this.sharedPreferences.edit().putString("vpn:language:key", value).apply();
    }

    @Override
    public String getLanguage() {
        String string = this.sharedPreferences.getString("vpn:language:key", Locale.US.getLanguage());
        // The null check keeps the result non-null for callers.
        return string == null ? "" : string;
    }

    @Override
    public String getCountry() {
        String string = this.sharedPreferences.getString("vpn:language:country:key", Locale.US.getCountry());
        return string == null ? "" : string;
    }

    @Override
    public String getDeviceModel() {
        // The first call finds no stored id, generates a random UUID and saves it. Later calls
        // read the saved value back. apply() updates the in-memory preferences at once, so a
        // second call in the same process sees the id before the disk write finishes.
        String uuid = this.sharedPreferences.getString("vpn:uuid:key", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            this.sharedPreferences.edit().putString("vpn:uuid:key", uuid).apply();
        }

        return uuid;
    }

    @Override
    public void setCountry(String value) {
        this.sharedPreferences.edit().putString("vpn:language:country:key", value).apply();
    }
}
