/*
 * Read-only view of a notification id and a Notification that can be passed between components as
 * a Parcelable.
 */
package com.cyvano.vpn.module.common.api.configuration.notification;

import android.app.Notification;
import android.os.Parcelable;

public interface INotificationConfiguration extends Parcelable {

    int getNotificationId();

    Notification getNotification();

}
