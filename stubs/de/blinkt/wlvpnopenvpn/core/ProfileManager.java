/*
 * Stand-in for the OpenVPN engine's de.blinkt.wlvpnopenvpn.core.ProfileManager (ics-openvpn fork): the
 * profiles the app saved, and the one last connected, which OpenVPNService falls back to when it is
 * restarted without a profile. Kept for the life of the process.
 */
package de.blinkt.wlvpnopenvpn.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProfileManager {
    private static ProfileManager instance;
    static volatile VpnProfile connectedProfile;
    private final Map<String, VpnProfile> profiles = new ConcurrentHashMap<>();

    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    public VpnProfile getProfileByName(String name) {
        for (VpnProfile profile : profiles.values()) {
            if (profile.mName.equals(name)) {
                return profile;
            }
        }
        return null;
    }

    public void addProfile(VpnProfile profile) {
        profiles.put(profile.getUUID().toString(), profile);
    }

    public void removeProfile(Context context, VpnProfile profile) {
        profiles.remove(profile.getUUID().toString());
    }

    public static void setConnectedVpnProfile(Context context, VpnProfile profile) {
        connectedProfile = profile;
    }

    public static void clearConnectedVpnProfile(Context context) {
        connectedProfile = null;
    }
}
