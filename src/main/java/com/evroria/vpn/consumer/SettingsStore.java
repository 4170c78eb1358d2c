/*
 * Wraps the private SharedPreferences file "Settings-Area" with typed getters and setters, each
 * tied to a "settings:" key. Lists are stored as Gson JSON strings and sets as string sets.
 * Streaming mode takes precedence over several reads: while it is on, split tunneling, reconnect
 * and untrusted notifications read as false and the VPN protocol reads as IKEV2, but their stored
 * values stay unchanged. The feedback and notification-fetch checks compare stored
 * epoch-millisecond dates with the current time, and they write a first date when none is stored.
 * Writes use apply, which updates memory at once and saves to disk in the background.
 */
package com.evroria.vpn.consumer;

import android.content.Context;
import android.content.SharedPreferences;

import com.evroria.vpn.domain.model.LocationInfo;
import com.evroria.vpn.domain.model.VpnProtocol;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SettingsStore {

    private final SharedPreferences preferences;

    public SettingsStore(Context context) {
        preferences = context.getSharedPreferences("Settings-Area", Context.MODE_PRIVATE);
    }

    /**
     * Falls back to "[]", so an unset key gives an empty list. The value is the JSON that
     * setBririRaHostnames writes.
     */
    public List getBririRaHostnames() {
        String str = preferences.getString("settings:split_tunneling_hostnames_ips_list", "[]");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The anonymous TypeToken subclass keeps the generic List<String> type, so Gson can build
        // a list of strings.
        Type type = new com.google.gson.reflect.TypeToken<List<String>>() {}.getType();
        return (List) gson.fromJson(str, type);
    }

    public boolean isBririRaEnabled() {
        // Streaming mode forces this to false whatever the stored flag says.
        if (isStreamingModeEnabled()) {
            return false;
        }
        return preferences.getBoolean("settings:split_tunneling", false);
    }

    public boolean isStreamingModeEnabled() {
        return preferences.getBoolean("settings:streaming_mode_enabled", false);
    }

    public Integer getConnectionsCounter() {
        return preferences.getInt("settings:connections_counter", 0);
    }

    /**
     * Returns 443 until a port is saved; resetSettings(true) also writes 443 back.
     */
    public int getTcpPort() {
        return preferences.getInt("settings:port_number_tcp", 443);
    }

    public boolean isTcpScrambled() {
        return preferences.getBoolean("settings:scramble_tcp", false);
    }

    public Set getTrustedWifiList() {
        return preferences.getStringSet("settings:trusted_wifi_list", Collections.emptySet());
    }

    public int getUdpPort() {
        return preferences.getInt("settings:port_number_udp", 443);
    }

    public boolean isUdpScrambled() {
        return preferences.getBoolean("settings:scramble_udp", false);
    }

    /**
     * Streaming mode always gives IKEV2. Otherwise the stored name, or OPENVPN when none is
     * stored, is turned into a VpnProtocol by fromProtocolName.
     */
    public VpnProtocol getVpnProtocol() {
        if (isStreamingModeEnabled()) {
            return VpnProtocol.IKEV2;
        }

        String protocolName = preferences.getString("settings:vpn_protocol", VpnProtocol.OPENVPN.toString());
        return com.evroria.vpn.domain.model.VpnProtocol.Companion.fromProtocolName(protocolName);
    }

    /**
     * Reads the count and writes it back plus one. For example, 2 becomes 3, and at 3
     * hasTooManyFailures becomes true.
     */
    public void incrementFailedConnections() {
        preferences.edit()
                .putInt("settings:failed_connections_counter",
                        getFailedConnections() + 1)
                .apply();
    }

    public void incrementConnectionsCounter() {
        preferences.edit()
                .putInt("settings:connections_counter",
                        getConnectionsCounter() + 1)
                .apply();
    }

    /**
     * True only for a positive scheduled date. Both 0 (never scheduled) and -1 (turned off by
     * resetFeedbackSchedule) give false.
     */
    public Boolean hasNextFeedbackDate() {
        return getNextFeedbackDate() > 0L;
    }

    public Boolean hasTooManyFailures() {
        // The threshold is inclusive, so 3 or more failed connections count as too many.
        return getFailedConnections() >= 3;
    }

    /**
     * On the first call the stored date is 0. The call then schedules the next fetch 3,600,000 ms
     * (one hour) ahead and returns true. After that it returns true only once the current time has
     * passed the stored date. This method changes the date only when it is 0.
     */
    public Boolean shouldFetchNotifications() {
        Long next = getNextNotificationsFetchDate();
        if (next == 0L) {
            setNextNotificationsFetchDate(System.currentTimeMillis() + 3600000L);
            return true;
        }
        return System.currentTimeMillis() - next > 0L;
    }

    /**
     * The first call stores a date 172,800,000 ms (two days) ahead and returns false. A stored -1
     * means feedback is turned off. Otherwise both conditions below must hold. For example, with
     * the date passed but only 2 connections, the result is false until the counter reaches 3.
     */
    public Boolean shouldShowFeedback() {
        Long nextDate = getNextFeedbackDate();
        if (nextDate == 0L) {
            setNextFeedbackDate(System.currentTimeMillis() + 172800000L);
            return false;
        }
        if (nextDate == -1L) {
            return false;
        }
        // if the current time is later than the scheduled date AND
        // our connection count has reached 3
        return System.currentTimeMillis() - nextDate > 0L && getConnectionsCounter() >= 3;
    }

    /**
     * Acts only when a positive date is scheduled, so -1 (off) and 0 (never scheduled) are left
     * alone. It resets the connection counter and moves the date 1,296,000,000 ms (fifteen days)
     * ahead.
     */
    public void resetFeedbackCounter() {
        if (!hasNextFeedbackDate()) return;
        resetConnectionsCounter();
        setNextFeedbackDate(System.currentTimeMillis() + 1296000000L);
    }

    public void resetFailedConnections() {
        preferences.edit()
                .putInt("settings:failed_connections_counter", 0)
                .apply();
    }

    public void resetConnectionsCounter() {
        preferences.edit()
                .putInt("settings:connections_counter", 0)
                .apply();
    }

    public void setAppTheme(Integer theme) {
        preferences.edit()
                .putInt("settings:current_app_theme", theme)
                .apply();
    }

    public void setFavoriteLocations(ArrayList locations) {
        // Stored as a JSON array, which getFavoriteLocations reads back as an array of strings.
        String json = new com.google.gson.Gson().toJson(locations);
        preferences.edit()
                .putString("settings:get_favorite_locations", json)
                .apply();
    }

    /**
     * Stored as continent_country_city, or as just "bestavailable" when the continent is that
     * value. getLastLocationInfo splits it again on underscores. For example, ("EU", "DE",
     * "Berlin") is stored as "EU_DE_Berlin".
     */
    public void setLastConnectedLocation(String continent, String country, String city) {
        String location;
        if (!"bestavailable".equals(continent)) {
            location = continent + "_" + country + "_" + city;
        } else {
            location = "bestavailable";
        }
        preferences.edit()
                .putString("settings:get_last_connected_location", location)
                .apply();
    }

    public void setLastDownloadValue(String value) {
        preferences.edit()
                .putString("settings:get_last_download_value", value)
                .apply();
    }

    public void setLastFetchedNotificationId(String notificationId) {
        preferences.edit()
                .putString("settings:last_fetched_notification_id", notificationId)
                .apply();
    }

    public void setLastResetDownloadValue(Long value) {
        preferences.edit()
                .putLong("settings:get_last_reset_download_value", value)
                .apply();
    }

    public void setLastResetUploadValue(Long value) {
        preferences.edit()
                .putLong("settings:get_last_reset_upload_value", value)
                .apply();
    }

    /**
     * resetAll must not be null, because unboxing it would throw. When it is true, every key is
     * cleared and the listed defaults are written; a null string removes that key. When it is
     * false, the other keys are kept.
     */
    public void resetSettings(Boolean resetAll) {
        SharedPreferences.Editor editor = preferences.edit();
        if (resetAll) {
            editor.clear()
                    .putString("settings:get_favorite_locations", null)
                    .putBoolean("settings:show_untrusted_network_notifications", false)
                    .putStringSet("settings:trusted_wifi_list", new HashSet<>())
                    .putBoolean("settings:split_tunneling", false)
                    .putStringSet("settings:split_tunneling_apps_list", new HashSet<>())
                    .putString("settings:split_tunneling_hostnames_ips_list", "[]")
                    .putInt("settings:port_number_udp", 443)
                    .putInt("settings:port_number_tcp", 443)
                    .putBoolean("settings:scramble_udp", false)
                    .putBoolean("settings:scramble_tcp", false)
                    .putString("settings:previous_username", null);
        }
        // These keys are reset in both modes. They are written to the same editor after clear, and
        // clear takes effect first when the editor is applied, so these values survive.
        editor.putInt("settings:connections_counter", 0)
                .putLong("settings:next_feedback_notification_date", 0L)
                .putString("settings:last_fetched_notification_id", "")
                .putBoolean("settings:streaming_mode_enabled", false)
                .putString("settings:saved_wifi_name", "");
        editor.apply();
    }

    public void setLastUploadValue(String value) {
        preferences.edit()
                .putString("settings:get_last_upload_value", value)
                .apply();
    }

    public boolean isAppModeChangedDialogShown() {
        return preferences.getBoolean("settings:show_app_mode_changed_dialog", false);
    }

    public void setPreviousUsername(String user) {
        preferences.edit()
                .putString("settings:previous_username", user)
                .apply();
    }

    public boolean isAppThemeChangedDialogShown() {
        return preferences.getBoolean("settings:show_app_theme_changed_dialog", false);
    }

    /**
     * -1 turns feedback off: shouldShowFeedback then returns false and resetFeedbackCounter
     * ignores the date.
     */
    public void resetFeedbackSchedule() {
        setNextFeedbackDate(-1L);
        resetConnectionsCounter();
    }

    /**
     * Reconnect defaults to true when nothing is stored, but streaming mode forces false.
     */
    public boolean isReconnectEnabled() {
        if (isStreamingModeEnabled()) {
            return false;
        }
        return preferences.getBoolean("settings:reconnect", true);
    }

    public void setAppModeChangedDialogShown(boolean isShown) {
        preferences.edit()
                .putBoolean("settings:show_app_mode_changed_dialog", isShown)
                .apply();
    }

    public Integer getAppTheme() {
        // -1 means no theme has been stored.
        return preferences.getInt("settings:current_app_theme", -1);
    }

    public void setAppThemeChangedDialogShown(boolean isShown) {
        preferences.edit()
                .putBoolean("settings:show_app_theme_changed_dialog", isShown)
                .apply();
    }

    public Integer getFailedConnections() {
        return preferences.getInt("settings:failed_connections_counter", 0);
    }

    public void setReconnect(boolean allow) {
        preferences.edit().putBoolean("settings:reconnect", allow).apply();
    }

    /**
     * With no stored JSON this returns an empty list. Otherwise the JSON is parsed as an array of
     * strings, so each element is a String.
     */
    public ArrayList getFavoriteLocations() {
        ArrayList favoriteLocations = new ArrayList();
        String json = preferences.getString("settings:get_favorite_locations", null);
        if (json == null) {
            return favoriteLocations;
        }
        String[] locationsJson = new com.google.gson.Gson().fromJson(json, String[].class);
        // Copied into a new ArrayList because Arrays.asList has a fixed size, and callers get a
        // list they can grow.
        return new ArrayList(Arrays.asList(locationsJson));
    }

    void setProtectedShown(boolean isShown) {
        preferences.edit()
                .putBoolean("settings:get_protected_shown", isShown)
                .apply();
    }

    public boolean isProtectedShown() {
        return preferences.getBoolean("settings:get_protected_shown", false);
    }

    public void setLastConnection(Long time) {
        preferences.edit()
                .putLong("settings:last_connection", time)
                .apply();
    }

    public String getLastConnectedLocation() {
        // The default "bestavailable" makes getLastLocationInfo return the best-available location
        // before any connection is saved.
        return preferences.getString("settings:get_last_connected_location", "bestavailable");
    }

    public void setNextFeedbackDate(Long time) {
        preferences.edit()
                .putLong("settings:next_feedback_notification_date", time)
                .apply();
    }

    public Long getLastConnection() {
        return preferences.getLong("settings:last_connection", 0);
    }

    public void setNextNotificationsFetchDate(Long time) {
        preferences.edit()
                .putLong("settings:next_notifications_fetch_date", time)
                .apply();
    }

    public String getLastDownloadValue() {
        return preferences.getString("settings:get_last_download_value", "0");
    }

    public void setProtocol(ProtocolSetting setting) {
        preferences.edit()
                .putInt("settings:protocol", setting.getValue())
                .apply();
    }

    public String getLastFetchedNotificationId() {
        return preferences.getString("settings:last_fetched_notification_id", "");
    }

    public void setSavedWifiName(String name) {
        preferences.edit()
                .putString("settings:saved_wifi_name", name)
                .apply();
    }

    /**
     * Traces: "bestavailable" gives all three fields as "bestavailable"; "EU_DE" gives ("EU",
     * "DE", ""); "EU_DE_Berlin" gives all three parts. One part, or four or more parts (for
     * example when a name contains an underscore), give "Unknown" in every field.
     */
    public LocationInfo getLastLocationInfo() {
        String savedLocation = getLastConnectedLocation();
        String defaultVal = "bestavailable";
        if (savedLocation == null || savedLocation.equals(defaultVal)) {
            return new LocationInfo(defaultVal, defaultVal, defaultVal);
        }
        String[] parts = savedLocation.split("_");
        if (parts.length == 2) {
            return new LocationInfo(parts[0], parts[1], "");
        } else if (parts.length == 3) {
            return new LocationInfo(parts[0], parts[1], parts[2]);
        } else {
            return new LocationInfo("Unknown", "Unknown", "Unknown");
        }
    }

    public void setShowUntrustedNotifications(boolean show) {
        preferences.edit()
                .putBoolean("settings:show_untrusted_network_notifications", show)
                .apply();
    }

    public Long getLastResetDownloadValue() {
        return preferences.getLong("settings:get_last_reset_download_value", 0);
    }

    public void setBririRaApps(Set apps) {
        preferences.edit()
                .putStringSet("settings:split_tunneling_apps_list", apps)
                .apply();
    }

    public Long getLastResetUploadValue() {
        return preferences.getLong("settings:get_last_reset_upload_value", 0);
    }

    public void setBririRaHostnames(List hostnames) {
        String json = new com.google.gson.Gson().toJson(hostnames);
        preferences.edit()
                .putString("settings:split_tunneling_hostnames_ips_list", json)
                .apply();
    }

    public String getLastUploadValue() {
        return preferences.getString("settings:get_last_upload_value", "0");
    }

    public void setBririRaEnabled(boolean isEnabled) {
        preferences.edit()
                .putBoolean("settings:split_tunneling", isEnabled)
                .apply();
    }

    public Long getNextFeedbackDate() {
        return preferences.getLong("settings:next_feedback_notification_date", 0);
    }

    public void setStreamingModeEnabled(boolean isEnabled) {
        preferences.edit()
                .putBoolean("settings:streaming_mode_enabled", isEnabled)
                .apply();
    }

    public Long getNextNotificationsFetchDate() {
        return preferences.getLong("settings:next_notifications_fetch_date", 0);
    }

    public void setTcpPort(int port) {
        preferences.edit()
                .putInt("settings:port_number_tcp", port)
                .apply();
    }

    public PortSetting getPortSetting() {
        // Returns 1 when the key is unset, wrapped in a PortSetting.
        int overridePort = preferences.getInt("settings:port", 1);
        return new PortSetting(overridePort);
    }

    public void setTcpScrambled(boolean scrambled) {
        preferences.edit()
                .putBoolean("settings:scramble_tcp", scrambled)
                .apply();
    }

    public String getPreviousUsername() {
        return preferences.getString("settings:previous_username", null);
    }

    public void setTrustedWifiList(Set wifiSet) {
        preferences.edit()
                .putStringSet("settings:trusted_wifi_list", wifiSet)
                .apply();
    }

    public ProtocolSetting getProtocol() {
        // Returns 1 when the key is unset, so isScrambled then uses the UDP flag.
        int overridePort = preferences.getInt("settings:protocol", 1);
        return new ProtocolSetting(overridePort);
    }

    public void setUdpPort(int port) {
        preferences.edit()
                .putInt("settings:port_number_udp", port)
                .apply();
    }

    public String getSavedWifiName() {
        return preferences.getString("settings:saved_wifi_name", "");
    }

    public void setUdpScrambled(boolean scrambled) {
        preferences.edit()
                .putBoolean("settings:scramble_udp", scrambled)
                .apply();
    }

    public boolean isScrambled() {
        // A protocol value of 0 selects the TCP scramble flag; any other value selects the UDP
        // flag.
        return getProtocol().getValue() != 0 ? isUdpScrambled() : isTcpScrambled();
    }

    public void setVpnProtocol(VpnProtocol protocol) {
        preferences.edit()
                .putString("settings:vpn_protocol", protocol.getProtocolName())
                .apply();
    }

    public boolean isUntrustedNotificationsEnabled() {
        // Streaming mode suppresses the setting, so the service's checks treat it as off while
        // streaming.
        if (isStreamingModeEnabled()) {
            return false;
        }
        return preferences.getBoolean("settings:show_untrusted_network_notifications", false);
    }

    public Set getBririRaApps() {
        return preferences.getStringSet("settings:split_tunneling_apps_list", Collections.emptySet());
    }

    /**
     * Keeps the text after the first "::" in each stored entry and drops entries that have no
     * "::". For example, "X::com.example.app" becomes "com.example.app". The result is a new set,
     * so the stored set is left unchanged.
     */
    public Set getBririRaAppPackages() {
        Set originalSet = getBririRaApps();
        Set newList = new HashSet();
        for (String item : (Set<String>) originalSet) {
            int marker = item.indexOf("::");
            if (marker != -1) {
                // add the string from marker+2 to the end
                newList.add(item.substring(marker + 2));
            }
        }
        return newList;
    }
}
