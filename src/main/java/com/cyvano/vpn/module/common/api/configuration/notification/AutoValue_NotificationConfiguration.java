package com.cyvano.vpn.module.common.api.configuration.notification;

import android.app.Notification;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Adds Parcelable support to the value base. writeToParcel writes the id and then the
 * notification, and CREATOR reads them back in that same order to rebuild an instance.
 */
final class AutoValue_NotificationConfiguration extends $AutoValue_NotificationConfiguration {

  AutoValue_NotificationConfiguration(
      int notificationId,
      Notification notification) {
    super(notificationId, notification);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order here must match the read order in createFromParcel, or the fields would be
    // read incorrectly.
    dest.writeInt(this.getNotificationId());
    dest.writeParcelable(this.getNotification(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_NotificationConfiguration> CREATOR
      = new Parcelable.Creator<AutoValue_NotificationConfiguration>() {
    @Override
    public AutoValue_NotificationConfiguration createFromParcel(Parcel in) {
      return new AutoValue_NotificationConfiguration(
          in.readInt(),
          in.<Notification>readParcelable(Notification.class.getClassLoader()));
    }

    @Override
    public AutoValue_NotificationConfiguration[] newArray(int size) {
      return new AutoValue_NotificationConfiguration[size];
    }
  };

}
