package com.cyvano.vpn.module.openvpn.api.profile;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import de.blinkt.openvpn.VpnProfile;

/**
 * Profile for connecting to OpenVpn.
 */
public final class OpenVpnProfile extends VpnProfile implements Serializable {

    private boolean shouldOverrideMobileMtu;
    /**
     * Defaults to true, so a new profile reconnects on network change unless told otherwise.
     */
    private boolean shouldReconnectOnDifferentNetwork = true;

    public OpenVpnProfile(final String name) {
        super(name);
    }

    /**
     * @return whether or not we should override the MTU on mobile networks.
     */
    public final boolean getShouldOverrideMobileMtu() {
        return shouldOverrideMobileMtu;
    }

    /**
     * @return whether or not we should reconnect on every different network
     */
    public final boolean getShouldReconnectOnDifferentNetwork() {
        return shouldReconnectOnDifferentNetwork;
    }

    /**
     * Whether or not we should override the MTU on mobile networks.
     *
     * @param shouldOverrideMobileMtu
     */
    public final void setShouldOverrideMobileMtu(boolean shouldOverrideMobileMtu) {
        this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
    }

    /**
     * Whether or not we should reconnect on each network change.
     *
     * @param shouldReconnectOnDifferentNetwork
     */
    public final void setShouldReconnectOnDifferentNetwork(boolean shouldReconnectOnDifferentNetwork) {
        this.shouldReconnectOnDifferentNetwork = shouldReconnectOnDifferentNetwork;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Routes through copyProfile so the two subclass flags are copied too.
        return copyProfile();
    }

    @Override
    public VpnProfile copyProfile() throws CloneNotSupportedException {

        final VpnProfile profile = super.copyProfile();

        // Both flags are set on the copy explicitly rather than relying on the base copy.
        final OpenVpnProfile openVpnProfile = (OpenVpnProfile) profile;
        openVpnProfile.shouldReconnectOnDifferentNetwork = shouldReconnectOnDifferentNetwork;
        openVpnProfile.shouldOverrideMobileMtu = shouldOverrideMobileMtu;

        return profile;
    }

    /**
     * Profiles should not be used to construct intents. This always throws a {@link DeprecatedFeatureException}.
     */
    @Override
    public Intent getStartServiceIntent(Context context) {

        // Unchecked, so code calling the base method gets no compile-time warning.
        throw new DeprecatedFeatureException("Profile should not create an intent");
    }
}
