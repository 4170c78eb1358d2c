/*
 * Pairs an Android Notification with its integer id and converts the pair into the core
 * NotificationConfiguration through buildConfiguration. Equality and hashing depend on both the
 * notification and the id, so the same notification with two ids gives two unequal values.
 */
package com.cyvano.vpn.sdk.model;

import android.app.Notification;

import com.cyvano.vpn.module.common.api.configuration.notification.NotificationConfiguration;

import kotlin.jvm.internal.Intrinsics;

/**
 * A notification and its id, from which a NotificationConfiguration is built.
 */
public final class VpnNotification {
    private final Notification notification;
    private final int notificationId;

    public VpnNotification(Notification notification, int notificationId) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        this.notification = notification;
        this.notificationId = notificationId;
    }

    public final NotificationConfiguration buildConfiguration() {
        // Each call builds a new configuration from the current fields, and the result is checked
        // non-null, so a builder returning null fails here with an exception rather than later in
        // the caller.
        NotificationConfiguration build = NotificationConfiguration.builder().setNotification(this.notification).setNotificationId(this.notificationId).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VpnNotification)) return false;

        VpnNotification that = (VpnNotification) other;

        if (!Intrinsics.areEqual(this.notification, that.notification)) return false;
        return this.notificationId == that.notificationId;
    }

    @Override
    public int hashCode() {
        int result = this.notification.hashCode();
        result = 31 * result + this.notificationId;
        return result;
    }

    @Override
    public String toString() {
        Notification notification = this.notification;
        int notificationId = this.notificationId;
        return "VpnNotification(notification=" + notification + ", notificationId=" + notificationId + ")";
    }
}
