/*
 * Public entry point for notification settings. builder() returns the generated builder, which
 * requires both the id and the notification before build() returns a parcelable instance.
 */
package com.cyvano.vpn.module.common.api.configuration.notification;

import android.app.Notification;
import android.os.Parcelable;

public abstract class NotificationConfiguration implements INotificationConfiguration, Parcelable {

    public static Builder builder() {
        return new $AutoValue_NotificationConfiguration.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setNotificationId(int notificationId);

        public abstract Builder setNotification(Notification notification);

        public abstract NotificationConfiguration build();
    }

}
