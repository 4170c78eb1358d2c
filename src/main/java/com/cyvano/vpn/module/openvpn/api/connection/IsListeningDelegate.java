/*
 * Backs OpenVpnConnection's isListening flag: each assignment subscribes or unsubscribes that
 * connection's state and log listeners in VpnStatusRegistry, so the flag's value mirrors whether
 * they are registered.
 */
package com.cyvano.vpn.module.openvpn.api.connection;

import de.blinkt.wlvpnopenvpn.core.VpnStatusRegistry;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class IsListeningDelegate extends ObservableProperty<Boolean> {
    final OpenVpnConnection connection;

    public IsListeningDelegate(Object obj, OpenVpnConnection openVpnConnection) {
        // The initial value is cast to Boolean; OpenVpnConnection passes false, so nothing is
        // registered until the first setListening(true).
        super((Boolean) obj);
        this.connection = openVpnConnection;
    }

    // Registers the status listeners while listening and removes them otherwise
    @Override
    protected void afterChange(KProperty<?> property, Boolean bool, Boolean bool2) {
        // Kotlin's ObservableProperty calls afterChange after every assignment, even one that
        // repeats the current value, so each setListening call re-runs the matching branch.
        boolean zBooleanValue = bool2.booleanValue();
        if (zBooleanValue) {
            VpnStatusRegistry.registerStateListener(OpenVpnConnection.access$getVpnStateListener$p(this.connection));
            VpnStatusRegistry.registerStateUpdates(OpenVpnConnection.access$getVpnStateListener$p(this.connection));
            VpnStatusRegistry.registerLogListener(OpenVpnConnection.access$getVpnLogListener$p(this.connection));
        } else {
            VpnStatusRegistry.unregisterStateListener(OpenVpnConnection.access$getVpnStateListener$p(this.connection));
            VpnStatusRegistry.unregisterStateUpdates(OpenVpnConnection.access$getVpnStateListener$p(this.connection));
            VpnStatusRegistry.unregisterLogListener(OpenVpnConnection.access$getVpnLogListener$p(this.connection));
        }
    }
}
