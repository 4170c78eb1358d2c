/*
 * Abstract value base holding a notification id and a Notification that must not be null. It
 * compares and hashes both fields. Its Builder collects the two properties, rejects a null
 * notification at once, and on build reports every property still unset before creating the
 * parcelable AutoValue_NotificationConfiguration subclass.
 */
package com.cyvano.vpn.module.common.api.configuration.notification;

import android.app.Notification;

abstract class $AutoValue_NotificationConfiguration extends NotificationConfiguration {

  private final int notificationId;
  private final Notification notification;

  $AutoValue_NotificationConfiguration(
      int notificationId,
      Notification notification) {
    this.notificationId = notificationId;
    // A null notification is rejected here, so equals and hashCode can dereference it without
    // checks.
    if (notification == null) {
      throw new NullPointerException("Null notification");
    }
    this.notification = notification;
  }

  @Override
  public int getNotificationId() {
    return notificationId;
  }

  @Override
  public Notification getNotification() {
    return notification;
  }

  @Override
  public String toString() {
    return "NotificationConfiguration{"
        + "notificationId=" + notificationId + ", "
        + "notification=" + notification
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationConfiguration) {
      INotificationConfiguration that = (NotificationConfiguration) o;
      // Any NotificationConfiguration is compared through its getters: the ids with ==, the
      // notifications with equals.
      return (this.notificationId == that.getNotificationId())
           && (this.notification.equals(that.getNotification()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in the id, then the notification's hash. The int id is mixed
    // in directly, without a hash call.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.notificationId;
    h$ *= 1000003;
    h$ ^= this.notification.hashCode();
    return h$;
  }

  static class Builder extends NotificationConfiguration.Builder {
    /**
     * Boxed Integer, so null means "never set". An id of 0 still counts as provided.
     */
    private Integer notificationId;
    private Notification notification;
    @Override
    public NotificationConfiguration.Builder setNotificationId(int notificationId) {
      this.notificationId = notificationId;
      return this;
    }
    @Override
    public NotificationConfiguration.Builder setNotification(Notification notification) {
      if (notification == null) {
        throw new NullPointerException("Null notification");
      }
      this.notification = notification;
      return this;
    }
    @Override
    public NotificationConfiguration build() {
      // Names of unset properties are appended, so an empty builder fails with "Missing required
      // properties: notificationId notification".
      String missing = "";
      if (this.notificationId == null) {
        missing += " notificationId";
      }
      if (this.notification == null) {
        missing += " notification";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_NotificationConfiguration(
          this.notificationId,
          this.notification);
    }
  }

}
