/*
 * Groups a VPN configuration, a notification configuration, the login credentials and the
 * VPN-revoked notification into one value object. All four parts are required at construction.
 * Equality, hashing and text output are each derived from these four parts in the same order.
 */
package com.cyvano.vpn.core.connection;

import com.cyvano.vpn.http.api.model.auth.LoginCredentials;
import com.cyvano.vpn.module.common.api.configuration.notification.NotificationConfiguration;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionConfiguration {
    private final LoginCredentials loginCredentials;
    private final NotificationConfiguration notificationConfiguration;
    private final VpnConfiguration vpnConfiguration;
    private final NotificationConfiguration vpnRevokedNotification;

    /**
     * Every argument is checked before any field is set, so a null throws at once and no instance
     * is ever left with a missing part. This is what lets hashCode call each part without null
     * checks.
     */
    public ConnectionConfiguration(VpnConfiguration vpnConfiguration, NotificationConfiguration notificationConfiguration, LoginCredentials loginCredentials, NotificationConfiguration vpnRevokedNotification) {
        Intrinsics.checkNotNullParameter(vpnConfiguration, "vpnConfiguration");
        Intrinsics.checkNotNullParameter(notificationConfiguration, "notificationConfiguration");
        Intrinsics.checkNotNullParameter(loginCredentials, "loginCredentials");
        Intrinsics.checkNotNullParameter(vpnRevokedNotification, "vpnRevokedNotification");
        this.vpnConfiguration = vpnConfiguration;
        this.notificationConfiguration = notificationConfiguration;
        this.loginCredentials = loginCredentials;
        this.vpnRevokedNotification = vpnRevokedNotification;
    }

    public final LoginCredentials getLoginCredentials() {
        return this.loginCredentials;
    }

    public final NotificationConfiguration getNotificationConfiguration() {
        return this.notificationConfiguration;
    }

    public final VpnConfiguration getVpnConfiguration() {
        return this.vpnConfiguration;
    }

    public final NotificationConfiguration getVpnRevokedNotification() {
        return this.vpnRevokedNotification;
    }

    /**
     * Two instances are equal only when all four parts are equal by their own equals. The parts
     * are compared in field order, stopping at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionConfiguration)) {
            return false;
        }
        ConnectionConfiguration connectionConfiguration = (ConnectionConfiguration) obj;
        if (!Intrinsics.areEqual(this.vpnConfiguration, connectionConfiguration.vpnConfiguration) || !Intrinsics.areEqual(this.notificationConfiguration, connectionConfiguration.notificationConfiguration) || !Intrinsics.areEqual(this.loginCredentials, connectionConfiguration.loginCredentials) || !Intrinsics.areEqual(this.vpnRevokedNotification, connectionConfiguration.vpnRevokedNotification)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the four part hashes with a multiply-by-31 fold. For part hashes 1, 2, 3 and 4 it
     * gives ((1*31+2)*31+3)*31+4 = 31810, and larger values wrap around in int arithmetic.
     */
    public int hashCode() {
        return (((((this.vpnConfiguration.hashCode() * 31) + this.notificationConfiguration.hashCode()) * 31) + this.loginCredentials.hashCode()) * 31) + this.vpnRevokedNotification.hashCode();
    }

    /**
     * Builds the text from each part's own toString in field order, loginCredentials included.
     */
    public String toString() {
        VpnConfiguration vpnConfiguration = this.vpnConfiguration;
        NotificationConfiguration notificationConfiguration = this.notificationConfiguration;
        LoginCredentials loginCredentials = this.loginCredentials;
        NotificationConfiguration vpnRevokedNotification = this.vpnRevokedNotification;
        return "ConnectionConfiguration(vpnConfiguration=" + vpnConfiguration + ", notificationConfiguration=" + notificationConfiguration + ", loginCredentials=" + loginCredentials + ", vpnRevokedNotification=" + vpnRevokedNotification + ")";
    }
}
