package com.cyvano.vpn.module.openvpn.api.extension;

import android.content.Context;

import de.blinkt.wlvpnopenvpn.core.ProfileManager;

import de.blinkt.openvpn.VpnProfile;

public final class ProfileManagerExtensionsKt {

    /**
     * Removes the ProfileManager profile stored under the old profile's name, if any, and adds the new profile.
     */
    public static final void replaceProfile(
            final ProfileManager profileManager,
            final Context context,
            final VpnProfile oldProfile,
            final VpnProfile newProfile
    ) {

        // Remove any other profile with the same name
        final VpnProfile profile = profileManager.getProfileByName(oldProfile.mName);
        // The lookup uses the old profile's name. When nothing matches, nothing is removed.
        if (profile != null) {
            profileManager.removeProfile(context, profile);
        }

        // The new profile is added in every case, even when its name differs from the old one.
        profileManager.addProfile(newProfile);
    }
}
