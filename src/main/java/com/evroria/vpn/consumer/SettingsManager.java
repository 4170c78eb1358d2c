/*
 * Persists the app's user settings, counters and scheduling dates in one private SharedPreferences
 * file and offers typed getters and setters for them. Most writers open their own editor and call
 * apply(), so each write stands alone; clear batches many keys into one editor. Some getters
 * combine values: when the streaming-mode flag is on, auto-reconnect, untrusted-network
 * notifications and the SETTINGS_SPLIT_TUNNELING flag read as false and the VPN protocol reads as
 * IKEV2, while the stored values stay as they are. Feedback and notification scheduling keep
 * epoch-millisecond dates in which 0 means not yet scheduled, and the feedback date also uses -1
 * for never.
 */
package com.evroria.vpn.consumer;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evroria.vpn.domain.model.LocationInfo;
import com.evroria.vpn.domain.model.VpnProtocol;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class SettingsManager {
    /**
     * Name of the preferences file that holds every key below; renaming it means previously saved
     * settings are no longer read, because they stay in the old file.
     */
    private static final String SHARED_PREFERENCES_NAMESPACE = "Settings-Area";
    /**
     * Sentinel country code: saveLastConnectedLocation stores it alone, with no region or city,
     * and getLastLocationInfo turns it into a LocationInfo whose three fields all equal this
     * value.
     */
    public static final String BEST_AVAILABLE = "bestavailable";

    /**
     * These strings are the persisted identifiers; changing one makes existing installs lose that
     * setting, since nothing reads the old key again.
     */
    private static final String CONNECTIONS_COUNTER = "settings:connections_counter";
    private static final String FAILED_CONNECTIONS_COUNTER = "settings:failed_connections_counter";
    private static final String NEXT_FEEDBACK_NOTIFICATION_DATE = "settings:next_feedback_notification_date";
    private static final String NEXT_NOTIFICATIONS_FETCH_DATE = "settings:next_notifications_fetch_date";
    private static final String SETTINGS_GET_PROTECTED_WAS_SHOWN = "settings:get_protected_shown";
    private static final String SETTINGS_LAST_CONNECTED_LOCATION = "settings:get_last_connected_location";
    private static final String SETTINGS_FAVORITE_LOCATIONS = "settings:get_favorite_locations";
    private static final String SETTINGS_SORT_MODE = "settings:sort";
    private static final String SETTINGS_PROTOCOL = "settings:protocol";
    private static final String SETTINGS_RECONNECT = "settings:reconnect";
    private static final String SETTINGS_CIPHER = "settings:cipher";
    private static final String SETTINGS_LAST_CONNECTION = "settings:last_connection";
    private static final String SETTINGS_STARTUP = "settings:startup";
    private static final String SETTINGS_STARTUP_COUNTRY = "settings:startup_country";
    private static final String SETTINGS_PORT = "settings:port";
    private static final String SETTINGS_VPN_PROTOCOL = "settings:vpn_protocol";
    private static final String SETTINGS_LAST_DOWNLOAD_VALUE = "settings:get_last_download_value";
    private static final String SETTINGS_DOWNLOAD_RESET_VALUE = "settings:get_last_reset_download_value";
    private static final String SETTINGS_LAST_UPLOAD_VALUE = "settings:get_last_upload_value";
    private static final String SETTINGS_UPLOAD_RESET_VALUE = "settings:get_last_reset_upload_value";
    private static final String SETTINGS_CONSENT_SCREEN_WAS_SHOWN = "settings:get_consent_shown";
    private static final String LAST_FETCHED_NOTIFICATION_ID = "settings:last_fetched_notification_id";
    private static final String SHOW_APP_MODE_CHANGED_DIALOG = "settings:show_app_mode_changed_dialog";
    private static final String STREAMING_MODE_ENABLED = "settings:streaming_mode_enabled";
    private static final String CURRENT_APP_THEME = "settings:current_app_theme";
    private static final String SHOW_STREAMING_BETA_FRAGMENT = "settings:show_streaming_beta_fragment";
    private static final String SETTINGS_SPLIT_TUNNELING = "settings:split_tunneling";
    private static final String SPLIT_TUNNELING_APPS_LIST = "settings:split_tunneling_apps_list";
    private static final String SPLIT_TUNNELING_HOSTNAMES_IPS_LIST = "settings:split_tunneling_hostnames_ips_list";
    private static final String TRUSTED_WIFI_LIST = "settings:trusted_wifi_list";
    private static final String SAVED_WIFI_NAME = "settings:saved_wifi_name";
    private static final String SETTINGS_SHOW_UNTRUSTED_NETWORK_NOTIFICATIONS =
            "settings:show_untrusted_network_notifications";
    private static final String SETTINGS_PORT_NUMBER_UDP = "settings:port_number_udp";
    private static final String SETTINGS_PORT_NUMBER_TCP = "settings:port_number_tcp";
    private static final String SETTINGS_SCRAMBLE_UDP = "settings:scramble_udp";
    private static final String SETTINGS_SCRAMBLE_TCP = "settings:scramble_tcp";

    private final SharedPreferences sharedPreferences;

    @Inject
    public SettingsManager(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app; all instances built with a
        // Context share the same file.
        this.sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAMESPACE, Context.MODE_PRIVATE);
    }

    /**
     * Reset application settings to their default values. (If param "all" is true, clear everything first)
     * - {@link #SETTINGS_CONSENT_SCREEN_WAS_SHOWN} | the value will be saved
     *
     * @param all - full or partially clearing
     */
    public void clear(Boolean all) {
        // Read before the editor is cleared, because Editor.clear() wipes every key, the consent
        // flag included; it is written back below so consent survives both full and partial
        // resets.
        boolean consentScreenShown = getConsentScreenShown();

        SharedPreferences.Editor localScope = sharedPreferences.edit();

        // The editor's clear() is applied before its puts on commit, whatever the call order, so
        // the values put here survive and become the stored state after a full reset; the null
        // favorites string removes that key, so getFavorites then returns an empty list.
        if (all) {
            localScope.clear()
                    .putString(SETTINGS_FAVORITE_LOCATIONS, null)
                    .putBoolean(SETTINGS_SHOW_UNTRUSTED_NETWORK_NOTIFICATIONS, false)
                    .putStringSet(TRUSTED_WIFI_LIST, new HashSet<>())
                    .putBoolean(SETTINGS_SPLIT_TUNNELING, false)
                    .putStringSet(SPLIT_TUNNELING_APPS_LIST, new HashSet<>())
                    .putString(SPLIT_TUNNELING_HOSTNAMES_IPS_LIST, "[]")
                    .putInt(SETTINGS_PORT_NUMBER_UDP, 443)
                    .putInt(SETTINGS_PORT_NUMBER_TCP, 443)
                    .putBoolean(SETTINGS_SCRAMBLE_UDP, false)
                    .putBoolean(SETTINGS_SCRAMBLE_TCP, false);
        }

        // Runs on both paths. The success counter and the feedback date go back to 0, so the next
        // isTimeToShowFeedbackRequest call schedules a fresh delay. On a partial reset, keys not
        // named here keep their values, the failed-connections counter among them.
        localScope.putBoolean(SETTINGS_CONSENT_SCREEN_WAS_SHOWN, consentScreenShown)
                .putInt(CONNECTIONS_COUNTER, 0)
                .putLong(NEXT_FEEDBACK_NOTIFICATION_DATE, 0L)
                .putString(LAST_FETCHED_NOTIFICATION_ID, "")
                .putBoolean(STREAMING_MODE_ENABLED, false)
                .putString(SAVED_WIFI_NAME, "");

        // apply() updates the in-memory values at once and writes to disk in the background, so
        // reads right after clear already see the reset values.
        localScope.apply();
    }
    
    public boolean getAutoReconnectPref() {
        // Streaming mode overrides the stored choice without changing it, so turning streaming off
        // brings the saved value back.
        if (getStreamingModePref()) {
            return false;
        }
        // Auto-reconnect counts as on until the user saves false.
        return sharedPreferences.getBoolean(SETTINGS_RECONNECT, true);
    }

    public CipherPref getCipherPref() {
        // Falls back to code 1 when no cipher was saved; the int goes to CipherPref unchanged, and
        // updateCipher stores getCipher() back under the same key.
        int pref = sharedPreferences.getInt(SETTINGS_CIPHER, 1);
        return new CipherPref(pref);
    }

    public ConnectionStartupPref getConnectionStartupPref() {
        int pref = sharedPreferences.getInt(SETTINGS_STARTUP, 0);
        return new ConnectionStartupPref(pref);
    }

    /**
     * Favorites are stored as one JSON array string. A missing key, whether never saved or removed
     * by clear(true), yields an empty list. The result is a fresh ArrayList, so callers may change
     * it and save it back with saveFavorites.
     */
    public ArrayList<String> getFavorites() {
        ArrayList<String> favorites = new ArrayList<>();

        String json = sharedPreferences.getString(SETTINGS_FAVORITE_LOCATIONS, null);
        if (json == null) {
            return favorites;
        }

        Gson gson = new Gson();
        String[] array = gson.fromJson(json, String[].class);

        return new ArrayList<>(Arrays.asList(array));
    }

    public LocationInfo getLastLocationInfo() {
        String locationInfo = getLastConnectedLocation();
        // A null value or the sentinel both map to a LocationInfo filled with BEST_AVAILABLE.
        if (locationInfo == null || locationInfo.equals(BEST_AVAILABLE)) {
            return new LocationInfo(BEST_AVAILABLE, BEST_AVAILABLE, BEST_AVAILABLE);
        }

        // The value has the form country_region_city written by saveLastConnectedLocation.
        // String.split drops trailing empty strings, so "US_CA_" gives two parts and an empty
        // city, while "US__" gives one part and ends as Unknown. A region or city that itself
        // contains "_" gives more than three parts and also ends as Unknown.
        String[] names = locationInfo.split("_");
        if (names.length == 2) {
            return new LocationInfo(names[0], names[1], "");
        } else if (names.length == 3) {
            return new LocationInfo(names[0], names[1], names[2]);
        } else {
            return new LocationInfo("Unknown", "Unknown", "Unknown");
        }
    }

    public PortSetting getPortPref() {
        // Falls back to code 1 when no port setting was saved; updatePortPref stores getCode()
        // under this key.
        int pref = sharedPreferences.getInt(SETTINGS_PORT, 1);
        return new PortSetting(pref);
    }

    public ProtocolPref getProtocolPref() {
        // UDP is the protocol when none was saved; getScramblePref relies on this value to pick
        // the UDP or TCP scramble flag.
        int pref = sharedPreferences.getInt(SETTINGS_PROTOCOL, ProtocolPref.UDP);
        return new ProtocolPref(pref);
    }

    public boolean getScramblePref() {
        // TCP selects the TCP scramble flag; every other value selects UDP.
        if (getProtocolPref().getProtocolPref() != ProtocolPref.TCP) {
            return getUDPScramblePref();
        } else {
            return getTCPScramblePref();
        }
    }

    public boolean getShowUntrustedNetworkNotificationsPref() {
        // Streaming mode forces these notifications off, whatever is stored.
        if (getStreamingModePref()) {
            return false;
        }
        return sharedPreferences.getBoolean(SETTINGS_SHOW_UNTRUSTED_NETWORK_NOTIFICATIONS, false);
    }

    public Bits.SortPref getSortPref() {
        // SORT_COUNTRY is used when no sort was ever saved.
        int pref = sharedPreferences.getInt(SETTINGS_SORT_MODE, Bits.SortPref.SORT_COUNTRY);
        return new Bits.SortPref(pref);
    }

    public Set<String> getBririRaAppsList() {
        // Per the SharedPreferences contract the returned set must not be modified; copy it before
        // editing and store the copy with updateBririRaAppsList.
        return sharedPreferences.getStringSet(SPLIT_TUNNELING_APPS_LIST, Collections.emptySet());
    }

    /**
     * Builds a new set on every call. For an entry "Maps::com.example.maps" it keeps
     * "com.example.maps"; entries without "::" are skipped, and equal package names collapse into
     * one element.
     */
    public Set<String> getBririRaAppsPackageNameList() {
        Set<String> packageNameWithLabelList = getBririRaAppsList();
        Set<String> result = new HashSet<>();

        // the package name is the part after "::"
        for (String appPackageNameWithLabel: packageNameWithLabelList) {
            int index = appPackageNameWithLabel.indexOf("::");
            if (index != -1) {
                result.add(appPackageNameWithLabel.substring(index + 2));
            }
        }

        return result;
    }

    /**
     * Stored as a JSON array string in the same format updateBririRaHostnamesIPsList writes; the
     * "[]" default yields an empty list. The TypeToken is needed because List<String>.class cannot
     * carry the element type for Gson.
     */
    public List<String> getBririRaHostnamesIPsList() {
        String json = sharedPreferences.getString(SPLIT_TUNNELING_HOSTNAMES_IPS_LIST, "[]");

        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>(){}.getType();

        return gson.fromJson(json, type);
    }

    public boolean getBririRaPref() {
        // Reads as false in streaming mode even when enabled is stored, so the stored choice comes
        // back once streaming mode is off.
        if (getStreamingModePref()) {
            return false;
        }
        return sharedPreferences.getBoolean(SETTINGS_SPLIT_TUNNELING, false);
    }

    public Set<String> getTrustedWiFiListPref() {
        // Same rule as getBririRaAppsList: copy the returned set before changing it and save the
        // copy through updateTrustedWiFiListPref. An immutable empty set comes back when nothing
        // was stored.
        return sharedPreferences.getStringSet(TRUSTED_WIFI_LIST, Collections.emptySet());
    }

    public VpnProtocol getVPNProtocolPref() {
        if (getStreamingModePref()) { // in streaming mode enable IKEv2 by default
            return VpnProtocol.IKEV2;
        }

        // The stored string is passed to VpnProtocol.Companion.fromProtocolName; when nothing was
        // saved, the OPENVPN toString() value is used instead.
        String pref = sharedPreferences.getString(SETTINGS_VPN_PROTOCOL, VpnProtocol.OPENVPN.toString());
        return VpnProtocol.Companion.fromProtocolName(pref);
    }

    public void incrementFailedConnectionsCounter() {
        // Read, add one, then write. Because apply() updates memory at once, back-to-back calls on
        // one thread count correctly, for example 2 then 3, and the third failure makes
        // isProblemReportPromptRequired true.
        sharedPreferences.edit()
                .putInt(FAILED_CONNECTIONS_COUNTER, getFailedConnectionsCounter() + 1)
                .apply();
    }

    public void incrementSuccessConnectionsCounter() {
        // This count feeds the threshold of 3 in isTimeToShowFeedbackRequest;
        // postponeFeedbackRequest, setNeverAskAgainForFeedback and clear set it back to 0.
        sharedPreferences.edit()
                .putInt(CONNECTIONS_COUNTER, getSuccessConnectionsCounter() + 1)
                .apply();
    }

    public Boolean isTimeToFetchNotifications() {
        Long fetchDate = getNextNotificationFetchDate();

        if (fetchDate == 0L) {
            // first check: fetch now and schedule the next fetch in one hour
            updateNextNotificationsFetchDate(System.currentTimeMillis() + 3600000L);
            return Boolean.TRUE;
        }

        // After the first call the date is not moved here, so this stays true once the current
        // time passes the stored date, until updateNextNotificationsFetchDate stores a later one.
        return (System.currentTimeMillis() - fetchDate) > 0L;
    }

    /**
     * The stored date works as a small state machine: 0 schedules the first request and answers
     * false, -1 always answers false, and any positive date answers true only once it has passed.
     */
    public Boolean isTimeToShowFeedbackRequest() {
        Long requestDate = getNextFeedbackRequestDate();

        if (requestDate == 0L) {
            // first check: schedule the request in two days
            updateNextFeedbackRequestDate(System.currentTimeMillis() + 172800000L);
            return Boolean.FALSE;
        }

        // -1 is the value setNeverAskAgainForFeedback stores; only clear, which resets the date to
        // 0, leaves this state.
        if (requestDate == -1L) {
            return Boolean.FALSE;
        }

        // Both conditions must hold. With the date passed and 2 successful connections the answer
        // is false; the third success makes it true.
        return (System.currentTimeMillis() - requestDate) > 0L && getSuccessConnectionsCounter() >= 3;
    }

    public void postponeFeedbackRequest() {
        // isFeedbackRequestAllowed is true only for a positive date, so nothing changes after
        // never-ask (-1) or before the first schedule (0).
        if (!isFeedbackRequestAllowed())
            return;

        // The counter is reset as well, so three new successful connections are needed after the
        // new date passes.
        resetSuccessConnectionsCounter();
        // postpone by fifteen days
        updateNextFeedbackRequestDate(System.currentTimeMillis() + 1296000000L);
    }

    public void resetFailedConnectionsCounter() {
        sharedPreferences.edit().putInt(FAILED_CONNECTIONS_COUNTER, 0).apply();
    }

    public void resetSuccessConnectionsCounter() {
        sharedPreferences.edit().putInt(CONNECTIONS_COUNTER, 0).apply();
    }

    public void saveCurrentTheme(Integer themeIndex) {
        sharedPreferences.edit().putInt(CURRENT_APP_THEME, themeIndex).apply();
    }

    public void saveFavorites(ArrayList<String> favorites) {
        Gson gson = new Gson();
        // Serialized as a JSON array string, the form getFavorites parses with String[].class.
        String json = gson.toJson(favorites);

        sharedPreferences.edit()
                .putString(SETTINGS_FAVORITE_LOCATIONS, json)
                .apply();
    }

    public void saveLastConnectedLocation(String countryCode, String region, String city) {
        // The sentinel is stored alone; any other country is joined with "_", for example ("DE",
        // "BE", "Berlin") gives "DE_BE_Berlin", which getLastLocationInfo splits back into three
        // parts.
        String value = BEST_AVAILABLE.equals(countryCode)
                ? countryCode
                : countryCode + "_" + region + "_" + city;

        sharedPreferences.edit()
                .putString(SETTINGS_LAST_CONNECTED_LOCATION, value)
                .apply();
    }

    public void saveLastDownloadValue(String humanSize) {
        sharedPreferences.edit()
                .putString(SETTINGS_LAST_DOWNLOAD_VALUE, humanSize)
                .apply();
    }

    public void saveLastFetchedNotificationId(String id) {
        sharedPreferences.edit()
                .putString(LAST_FETCHED_NOTIFICATION_ID, id)
                .apply();
    }

    public void saveLastResetDownloadValue(Long bytes) {
        sharedPreferences.edit()
                .putLong(SETTINGS_DOWNLOAD_RESET_VALUE, bytes)
                .apply();
    }

    public void saveLastResetUploadValue(Long bytes) {
        sharedPreferences.edit()
                .putLong(SETTINGS_UPLOAD_RESET_VALUE, bytes)
                .apply();
    }

    public void saveLastUploadValue(String humanSize) {
        sharedPreferences.edit()
                .putString(SETTINGS_LAST_UPLOAD_VALUE, humanSize)
                .apply();
    }

    public void setNeverAskAgainForFeedback() {
        // Storing -1 makes isFeedbackRequestAllowed false and isTimeToShowFeedbackRequest answer
        // false until clear sets the date back to 0.
        updateNextFeedbackRequestDate(-1L);
        resetSuccessConnectionsCounter();
    }

    public void updateAppModeSwitchWarningDisabled(boolean disabled) {
        // The flag is stored under SHOW_APP_MODE_CHANGED_DIALOG and read back by
        // getAppModeSwitchWarningDisabled, which defaults to false.
        sharedPreferences.edit()
                .putBoolean(SHOW_APP_MODE_CHANGED_DIALOG, disabled)
                .apply();
    }

    public void updateAutoReconnectPref(boolean reconnect) {
        sharedPreferences.edit()
                .putBoolean(SETTINGS_RECONNECT, reconnect)
                .apply();
    }

    public void updateCipher(CipherPref cipher) {
        sharedPreferences.edit()
                .putInt(SETTINGS_CIPHER, cipher.getCipher())
                .apply();
    }

    public void updateConsentScreenShown(boolean shown) {
        sharedPreferences.edit()
                .putBoolean(SETTINGS_CONSENT_SCREEN_WAS_SHOWN, shown)
                .apply();
    }

    /**
     * Package-private, unlike the other setters, so only code in this package can mark this screen
     * as shown.
     */
    void updateGetProtectedShown(boolean shown) {
        sharedPreferences.edit()
                .putBoolean(SETTINGS_GET_PROTECTED_WAS_SHOWN, shown)
                .apply();
    }

    public void updateLastConnection(Long serializedDate) {
        // getLastConnection returns 0 until this has been called once.
        sharedPreferences.edit().putLong(SETTINGS_LAST_CONNECTION, serializedDate).apply();
    }

    public void updateNextFeedbackRequestDate(Long date) {
        sharedPreferences.edit().putLong(NEXT_FEEDBACK_NOTIFICATION_DATE, date).apply();
    }

    public void updateNextNotificationsFetchDate(Long date) {
        sharedPreferences.edit().putLong(NEXT_NOTIFICATIONS_FETCH_DATE, date).apply();
    }

    public void updatePortPref(PortSetting port) {
        sharedPreferences.edit().putInt(SETTINGS_PORT, port.getCode()).apply();
    }

    public void updateProtocolPref(ProtocolPref protocol) {
        sharedPreferences.edit().putInt(SETTINGS_PROTOCOL, protocol.getProtocolPref()).apply();
    }

    public void updateSavedWiFiNamePref(String wifiName) {
        sharedPreferences.edit().putString(SAVED_WIFI_NAME, wifiName).apply();
    }

    public void updateShowStreamingBetaFragment(boolean show) {
        sharedPreferences.edit().putBoolean(SHOW_STREAMING_BETA_FRAGMENT, show).apply();
    }

    public void updateShowUntrustedNetworkNotificationsPref(boolean enabled) {
        sharedPreferences.edit().putBoolean(SETTINGS_SHOW_UNTRUSTED_NETWORK_NOTIFICATIONS, enabled).apply();
    }

    public void updateSortPref(Bits.SortPref sort) {
        sharedPreferences.edit().putInt(SETTINGS_SORT_MODE, sort.getSortMode()).apply();
    }

    public void updateBririRaAppsList(Set<String> appNames) {
        // Store a new set rather than the instance returned by getBririRaAppsList modified in
        // place, as the SharedPreferences contract requires.
        sharedPreferences.edit().putStringSet(SPLIT_TUNNELING_APPS_LIST, appNames).apply();
    }

    public void updateBririRaHostnamesIPsList(List<String> hostnamesIPs) {
        Gson gson = new Gson();
        // Written as a JSON array string so getBririRaHostnamesIPsList can parse it back with the
        // same Gson type.
        String json = gson.toJson(hostnamesIPs);

        sharedPreferences.edit().putString(SPLIT_TUNNELING_HOSTNAMES_IPS_LIST, json).apply();
    }

    public void updateBririRaPref(boolean enabled) {
        sharedPreferences.edit().putBoolean(SETTINGS_SPLIT_TUNNELING, enabled).apply();
    }

    public void updateStartupConnectionPref(ConnectionStartupPref pref) {
        int connectionPref = pref.getConnectionStartUpPref();
        sharedPreferences.edit().putInt(SETTINGS_STARTUP, connectionPref).apply();
    }

    public void updateStartupCountry(String countryAbbr) {
        sharedPreferences.edit().putString(SETTINGS_STARTUP_COUNTRY, countryAbbr).apply();
    }

    public void updateStreamingModePref(boolean enabled) {
        // Turning this on changes what four getters return without rewriting their stored values.
        sharedPreferences.edit()
                .putBoolean(STREAMING_MODE_ENABLED, enabled)
                .apply();
    }

    /**
     * getTCPPortNumber returns 443 until a port is saved, and clear(true) writes 443 back.
     */
    public void updateTCPPortPref(int portNumber) {
        sharedPreferences.edit().putInt(SETTINGS_PORT_NUMBER_TCP, portNumber).apply();
    }

    public void updateTCPScramblePref(boolean scramble) {
        sharedPreferences.edit().putBoolean(SETTINGS_SCRAMBLE_TCP, scramble).apply();
    }

    public void updateTrustedWiFiListPref(Set<String> newList) {
        sharedPreferences.edit().putStringSet(TRUSTED_WIFI_LIST, newList).apply();
    }

    /**
     * getUDPPortNumber returns 443 until a port is saved, and clear(true) writes 443 back.
     */
    public void updateUDPPortPref(int portNumber) {
        sharedPreferences.edit().putInt(SETTINGS_PORT_NUMBER_UDP, portNumber).apply();
    }

    public void updateUDPScramblePref(boolean scramble) {
        sharedPreferences.edit().putBoolean(SETTINGS_SCRAMBLE_UDP, scramble).apply();
    }

    public void updateVPNProtocolPref(VpnProtocol protocol) {
        // Stores getProtocolName(), which getVPNProtocolPref passes to fromProtocolName when it
        // reads the value back.
        sharedPreferences.edit()
                .putString(SETTINGS_VPN_PROTOCOL, protocol.getProtocolName())
                .apply();
    }
    
    public boolean getAppModeSwitchWarningDisabled() {
        return sharedPreferences.getBoolean(SHOW_APP_MODE_CHANGED_DIALOG, false);
    }

    public boolean getConsentScreenShown() {
        return sharedPreferences.getBoolean(SETTINGS_CONSENT_SCREEN_WAS_SHOWN, false);
    }

    public Integer getCurrentThemeIndex() {
        // -1 is returned when no theme index was ever saved.
        return sharedPreferences.getInt(CURRENT_APP_THEME, -1);
    }

    public Integer getFailedConnectionsCounter() {
        return sharedPreferences.getInt(FAILED_CONNECTIONS_COUNTER, 0);
    }

    public boolean getGetProtectedShown() {
        return sharedPreferences.getBoolean(SETTINGS_GET_PROTECTED_WAS_SHOWN, false);
    }

    public String getLastConnectedLocation() {
        return sharedPreferences.getString(SETTINGS_LAST_CONNECTED_LOCATION, BEST_AVAILABLE);
    }

    public Long getLastConnection() {
        return sharedPreferences.getLong(SETTINGS_LAST_CONNECTION, 0L);
    }

    public String getLastDownloadValue() {
        return sharedPreferences.getString(SETTINGS_LAST_DOWNLOAD_VALUE, "0");
    }

    public String getLastFetchedNotificationId() {
        return sharedPreferences.getString(LAST_FETCHED_NOTIFICATION_ID, "");
    }

    public Long getLastResetDownloadValue() {
        return sharedPreferences.getLong(SETTINGS_DOWNLOAD_RESET_VALUE, 0L);
    }

    public Long getLastResetUploadValue() {
        return sharedPreferences.getLong(SETTINGS_UPLOAD_RESET_VALUE, 0L);
    }

    public String getLastUploadValue() {
        return sharedPreferences.getString(SETTINGS_LAST_UPLOAD_VALUE, "0");
    }

    public Long getNextFeedbackRequestDate() {
        return sharedPreferences.getLong(NEXT_FEEDBACK_NOTIFICATION_DATE, 0L);
    }

    public Long getNextNotificationFetchDate() {
        return sharedPreferences.getLong(NEXT_NOTIFICATIONS_FETCH_DATE, 0L);
    }

    public String getSavedWiFiNamePref() {
        return sharedPreferences.getString(SAVED_WIFI_NAME, "");
    }

    public boolean getShowStreamingBetaFragment() {
        // Defaults to true, so this fragment counts as to be shown until
        // updateShowStreamingBetaFragment(false) is stored.
        return sharedPreferences.getBoolean(SHOW_STREAMING_BETA_FRAGMENT, true);
    }

    public String getStartupCountry() {
        // Returns null until updateStartupCountry has stored a value.
        return sharedPreferences.getString(SETTINGS_STARTUP_COUNTRY, null);
    }

    public boolean getStreamingModePref() {
        return sharedPreferences.getBoolean(STREAMING_MODE_ENABLED, false);
    }

    public Integer getSuccessConnectionsCounter() {
        return sharedPreferences.getInt(CONNECTIONS_COUNTER, 0);
    }

    public int getTCPPortNumber() {
        return sharedPreferences.getInt(SETTINGS_PORT_NUMBER_TCP, 443);
    }

    public boolean getTCPScramblePref() {
        return sharedPreferences.getBoolean(SETTINGS_SCRAMBLE_TCP, false);
    }

    public int getUDPPortNumber() {
        return sharedPreferences.getInt(SETTINGS_PORT_NUMBER_UDP, 443);
    }

    public boolean getUDPScramblePref() {
        return sharedPreferences.getBoolean(SETTINGS_SCRAMBLE_UDP, false);
    }

    public Boolean isFeedbackRequestAllowed() {
        // Only a positive date, one that was actually scheduled, allows the request; 0 and -1 both
        // refuse it.
        return getNextFeedbackRequestDate() > 0;
    }

    public Boolean isProblemReportPromptRequired() {
        // Becomes true at the third recorded failure and stays true until
        // resetFailedConnectionsCounter or clear(true) sets the count back to 0.
        return getFailedConnectionsCounter() >= 3;
    }

}
