/*
 * Pairs each notification-list state with a fixed message string, empty for LOADED, which
 * getMessage returns unchanged.
 */
package app.settings;

public enum NotificationState {
   LOADING("Loading..."),
   LOADED(""),
   EMPTY("No notifications for now."),
   ERROR("Sorry, there was an error while loading notifications.\nPlease try again later.");

   private final String message;

   private NotificationState(String message) {
      this.message = message;
   }

   public final String getMessage() {
      return this.message;
   }
}
