/*
 * Keeps account fields in SharedPreferences, one key per field under the vpn:account: prefix, with
 * no in-memory cache. Every getter reads the preferences directly and every setter writes through
 * a fresh editor with apply(). apply() updates memory at once and writes to disk asynchronously.
 * Absent keys read back as empty strings, zero or false.
 */
package com.cyvano.vpn.sdk.store;

import android.content.SharedPreferences;

import com.cyvano.vpn.http.api.AccountInfo;

public final class AccountInfoStore implements AccountInfo {

    public AccountInfoStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    private final SharedPreferences sharedPreferences;

    @Override
    public void clear() {
        // Writes empty or zero values rather than removing keys, so afterwards the string and
        // number getters return the same values they give when nothing is stored. The remember_me
        // flag read by isActive is not touched here.
        this.setEmail("");
        this.setStatus(0);
        this.setMaxDevices(0);
        this.setExpiry(0L);
        this.setToken("");
        this.setUsername("");
    }

    @Override
    public void setEmail(String email) {
        this.sharedPreferences.edit().putString("vpn:account:account_email", email).apply();
    }

    @Override
    public String getEmail() {
        String string = this.sharedPreferences.getString("vpn:account:account_braze_id", "");
        // The null check guarantees callers never receive null from this getter.
        return string == null ? "" : string;
    }

    @Override
    public void setToken(String value) {
        this.sharedPreferences.edit().putString("vpn:account:account_uid", value).apply();
    }

    @Override
    public String getToken() {
        String string = this.sharedPreferences.getString("vpn:account:account_email", "");
        return string == null ? "" : string;
    }

    @Override
    public void setUsername(String value) {
        this.sharedPreferences.edit().putString("vpn:account:account_braze_id", value).apply();
    }

    @Override
    public String getUsername() {
        String string = this.sharedPreferences.getString("vpn:account:account_uid", "");
        return string == null ? "" : string;
    }

    @Override
    public void setStatus(int value) {
        this.sharedPreferences.edit().putInt("vpn:account:account_status", value).apply();
    }

    @Override
    public int getId() {
        // Falls back to 0 when the key has never been written.
        return this.sharedPreferences.getInt("vpn:account:account_status", 0);
    }

    @Override
    public void setMaxDevices(int value) {
        this.sharedPreferences.edit().putInt("vpn:account:account_type", value).apply();
    }

    @Override
    public int getMaxDevices() {
        return this.sharedPreferences.getInt("vpn:account:account_type", 0);
    }

    @Override
    public void setExpiry(long value) {
        this.sharedPreferences.edit().putLong("vpn:account:subscription_end", value).apply();
    }

    @Override
    public long getExpiry() {
        return this.sharedPreferences.getLong("vpn:account:subscription_end", 0L);
    }

    @Override
    public boolean isActive() {
        // No setter in this class writes this flag, so it reads false until something else stores
        // it.
        return this.sharedPreferences.getBoolean("vpn:account:remember_me", false);
    }
}
