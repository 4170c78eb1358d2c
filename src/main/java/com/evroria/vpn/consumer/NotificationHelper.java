/*
 * Builds, posts and cancels the app's notifications on one channel, VpnNCNotificationChannel,
 * which the constructor creates on Android O and later. Each notification has a fixed id, and some
 * also use the tag VpnNotifications: connected 1121, revoked 1122, alert 1123, get-protected 2217
 * and untrusted network 2218. A cancel call must use the same tag and id pair as the matching
 * notify call. The connected and untrusted builders are cached in fields and updated in place.
 * networkName is shared between the untrusted notification text and the broadcasts sent to
 * UntrustedNetworkReceiver. A seven-day alarm to GetProtectedReceiver, with request code 2217, is
 * scheduled and cancelled here.
 */
package com.evroria.vpn.consumer;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Severity;
import com.cyvano.vpn.sdk.model.VpnDataUsage;
import com.cyvano.vpn.sdk.model.VpnNotification;
import com.evroria.vpn.MainActivity;
import com.evroria.vpn.MainApplication;
import com.evroria.vpn.R;
import com.evroria.vpn.domain.model.LocationInfo;
import com.evroria.vpn.domain.model.VpnProtocol;

import java.util.Objects;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationHelper {
    private final NotificationManager notificationManager;
    private final Context context;
    /**
     * Connected-notification builder, created lazily in updateConnectedNotification and then
     * reused, so each update changes only its title, text and when time.
     */
    private NotificationCompat.Builder connectedBuilder;
    /**
     * Untrusted-network builder. showUntrustedNetwork rebuilds it, and
     * showUntrustedNetworkNotification reuses it after clearing its actions.
     */
    private NotificationCompat.Builder untrustedBuilder;
    /**
     * Network name from the last showUntrustedNetwork call. It is read for the notification text
     * and placed in each action broadcast's EXTRA_TEXT, and it stays empty until that first call.
     */
    private String networkName = "";

    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel is created up front so every builder below can post to
        // VpnNCNotificationChannel on Android O and later.
        String defaultChannelId = "VpnNCNotificationChannel";
        createChannel(defaultChannelId, R.string.notification_channel,
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Tracks a Show Get Protected analytics event, adding the nickname when one is known, then
     * flags the prompt as shown in settings. It does nothing when the application or its analytics
     * is null.
     */
    private void sendShowGetProtectedEvent() {
        if (MainApplication.Companion.getInstance() == null
                || MainApplication.Companion.getInstance().getAnalytics() == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();

        if (MainApplication.Companion.getExchangeCodeResult() != null
                && MainApplication.Companion.getExchangeCodeResult().getNickname() != null) {
            try {
                jsonObject.put("nickname", MainApplication.Companion.getExchangeCodeResult().getNickname());
            } catch (JSONException jExc) {
                // A JSON failure is reported as a warning, and the event is still sent without the
                // nickname.
                Bugsnag.notify(jExc, bugsnagReport -> {
                    bugsnagReport.setSeverity(Severity.WARNING);
                    return true;
                });
            }
        }

        MainApplication application = MainApplication.Companion.getInstance();

        application.getAnalytics().track("Show Get Protected", jsonObject);

        // mark the get-protected prompt as shown
        if (application.getSettings() != null) {
            application.getSettings().setProtectedShown(true);
        }
    }

    /**
     * Channels exist only from Android O, so on older versions nothing is created and
     * NotificationCompat ignores the channel id passed to the builders.
     */
    private void createChannel(String channelId,
                               @StringRes int name,
                               int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    context.getString(name),
                    importance);

            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a non-activity
     * context through a pending intent.
     */
    private Intent createMainActivityIntent() {
        Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    /**
     * Builds a new untrusted builder with no actions, using the description text followed by
     * networkName, so the name must be set before this is called.
     */
    private void buildUntrustedNotification() {
        CharSequence charSequence = (context.getString(R.string.notification_untrusted_network_description) + " " + networkName);
        CharSequence charSequence2 = context.getString(R.string.notification_untrusted_network_title);

        PendingIntent activityPendingIntent = activityPendingIntent(NotificationType.UNTRUSTED_NETWORK);

        // The notification is ongoing, so it cannot be swiped away, but it is also auto-cancel, so
        // tapping its content dismisses it.
        untrustedBuilder = new NotificationCompat.Builder(context.getApplicationContext(), "VpnNCNotificationChannel")
                .setLocalOnly(true)
                .setContentTitle(charSequence2)
                .setContentText(charSequence)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(activityPendingIntent);
    }

    /**
     * Wraps the text in a blue foreground span for action labels. Below Android 7.1 the text is
     * returned without styling.
     */
    private Spannable colorText(String text) {
        Spannable line = new SpannableString(text);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            line.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.vpnColorTextBlue)), 0, line.length(), 0);
        }
        return line;
    }

    /**
     * The four values are formatted in the order down diff, down, up diff, up to fill the placeholders of
     * notification_connected_usage.
     */
    private String formatUsage(VpnDataUsage dataUsage) {
        // Each value goes through ByteCountFormatter, so a total of 2500000 bytes shows as "2.5
        // Mb".
        return context.getString(R.string.notification_connected_usage,
                ByteCountFormatter.formatBytes(dataUsage.getDownBytesDiff()),
                ByteCountFormatter.formatBytes(dataUsage.getDownBytes()),
                ByteCountFormatter.formatBytes(dataUsage.getUpBytesDiff()),
                ByteCountFormatter.formatBytes(dataUsage.getUpBytes()));
    }

    private PendingIntent disconnectPendingIntent() {
        // Create the pending intent when the user clicks the disconnect button in the notification tray
        Intent disconnectIntent = new Intent(context, VpnConnectionReceiver.class);
        disconnectIntent.setAction("com.evroria.vpn.action.DISCONNECT");

        // Request code 0 with FLAG_UPDATE_CURRENT means repeat calls reuse one pending intent for
        // this receiver and action.
        return PendingIntent.getBroadcast(context, 0, disconnectIntent, pendingIntentFlags());
    }

    /**
     * Android 12 and later require an explicit mutability flag on every PendingIntent, so
     * FLAG_MUTABLE is added there. Older versions get only FLAG_UPDATE_CURRENT, which replaces the
     * extras of an existing matching pending intent.
     */
    public static int pendingIntentFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        }
        return PendingIntent.FLAG_UPDATE_CURRENT;
    }

    /**
     * Every activity pending intent here targets MainActivity with request code 0, and extras are
     * not part of PendingIntent matching. With FLAG_UPDATE_CURRENT, the latest call therefore
     * rewrites the NotificationType extra seen by earlier notifications.
     */
    private PendingIntent activityPendingIntent(NotificationType source) {
        Intent intent = createMainActivityIntent();
        intent.putExtra(NotificationType.class.getSimpleName(), source);

        return PendingIntent.getActivity(context.getApplicationContext(), 0, intent, pendingIntentFlags());
    }

    /**
     * Like activityPendingIntent, but it also carries a NotificationActionType extra, keyed by
     * that enum's simple class name.
     */
    private PendingIntent activityPendingIntentWithAction(NotificationType source,
                                                          NotificationActionType action) {

        Intent intent = createMainActivityIntent();
        intent.putExtra(NotificationType.class.getSimpleName(), source);
        intent.putExtra(NotificationActionType.class.getSimpleName(), action);

        return PendingIntent.getActivity(context.getApplicationContext(), 0, intent, pendingIntentFlags());
    }

    /**
     * The action string is String.valueOf(action), which UntrustedNetworkReceiver compares
     * against, and EXTRA_TEXT carries the current networkName. Each button has a different action,
     * so each gets its own pending intent even though all share request code 0.
     */
    private PendingIntent broadcastPendingIntent(NotificationAction action) {
        Intent intent = new Intent(context.getApplicationContext(), UntrustedNetworkReceiver.class);
        intent.setAction(String.valueOf(action));
        intent.putExtra(Intent.EXTRA_TEXT, networkName);
        return PendingIntent.getBroadcast(context.getApplicationContext(), 0, intent, pendingIntentFlags());
    }

    /**
     * Low-priority event notice with the revoked strings. It is not ongoing and auto-cancels, and
     * tapping it opens MainActivity tagged REVOKED.
     */
    private NotificationCompat.Builder buildRevokedNotification() {
        CharSequence titleRevokedValue = context.getString(R.string.vpn_notification_revoked_title);
        CharSequence textRevokedValue = context.getString(R.string.vpn_notification_revoked_text);

        return new NotificationCompat.Builder(context, "VpnNCNotificationChannel")
                .setContentTitle(titleRevokedValue)
                .setContentText(textRevokedValue)
                .setOngoing(false)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(NotificationCompat.CATEGORY_EVENT)
                .setContentIntent(activityPendingIntent(NotificationType.REVOKED));
    }

    public void cancelRevokedNotification() {
        // No tag and id 1122, the pair given to the revoked notification in
        // createRevokedVpnNotification.
        notificationManager.cancel(1122);
    }

    public void cancelUntrustedNotification() {
        // Both the tag and the id must match the untrusted notify calls: VpnNotifications and
        // 2218.
        notificationManager.cancel("VpnNotifications", 2218);
    }

    /**
     * Tracks a Tap by Notification event carrying the source's enum name. When an exchange-code
     * result exists, it also carries the nickname and subscription type. Nothing is sent when the
     * application or its analytics is null.
     */
    public void trackNotificationTap(NotificationSource source) {
        if (MainApplication.Companion.getInstance() == null
                || MainApplication.Companion.getInstance().getAnalytics() == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            if (MainApplication.Companion.getExchangeCodeResult() != null) {

                if (MainApplication.Companion.getExchangeCodeResult().getNickname() != null) {
                    jsonObject.put("nickname", MainApplication.Companion.getExchangeCodeResult().getNickname());
                }

                jsonObject.put("Subscription Type", MainApplication.Companion.getExchangeCodeResult().getSubscriptionType());
            }

            jsonObject.put("notification type", source.name());
        } catch (JSONException e) {
            // A JSON error leaves a partly filled object, which is still tracked below.
            Bugsnag.notify(e, bugsnagReport -> {
                bugsnagReport.setSeverity(Severity.WARNING);
                return true;
            });
        }

        MainApplication.Companion.getInstance().getAnalytics().track("Tap by Notification", jsonObject);
    }

    /**
     * Refreshes the ongoing connected notification. Its title is the capitalised city and country
     * formatted through textResId, or the best-available text. A null location returns after the
     * builder is created but before anything is posted.
     */
    public void updateConnectedNotification(@StringRes int textResId, LocationInfo location, @Nullable VpnDataUsage dataUsage) {
        if (connectedBuilder == null) {
            connectedBuilder = buildConnectedNotification();
        }

        if (location == null) {
            return;
        }

        String city = capitalize(location.getCityName());
        String nation = capitalize(location.getCountryName());

        CharSequence title;

        // capitalize runs first, so a city stored as "bestavailable" also matches here.
        if (Objects.equals(city, "Bestavailable")) {
            title = context.getString(R.string.notification_short_text_best_available);
        } else {
            title = context.getString(textResId,
                    city,
                    nation);
        }

        // Any runtime failure in this block, such as a null application, settings or connection
        // date, is reported to Bugsnag at info level, and nothing is posted.
        try {
            SettingsStore settings = MainApplication.Companion.getInstance().getSettings();

            // Usage text appears only for OpenVPN with non-null usage. Every other case clears the
            // text, so a stale usage line does not linger.
            if (settings.getVpnProtocol() == VpnProtocol.OPENVPN && dataUsage != null) {
                connectedBuilder.setContentText(formatUsage(dataUsage));
            } else {
                connectedBuilder
                        .setContentText("");
            }

            // setWhen feeds the chronometer enabled in buildConnectedNotification. Outside
            // streaming mode it uses the SDK's connection date, and in streaming mode it is 0.
            if (settings.isStreamingModeEnabled()) {
                connectedBuilder.setContentTitle(title).setWhen(0);
            } else {
                connectedBuilder.setContentTitle(title)
                        .setWhen(MainApplication.Companion.getInstance().getVpnSdk().getConnectionDate().getTime());
            }

            // Posted under id 1121 with no tag, the same id used by createConnectedVpnNotification
            // and cancelConnectedNotification.
            notificationManager.notify(1121, connectedBuilder.build());
        } catch (RuntimeException exception) {
            Bugsnag.notify(exception, bugsnagReport -> {
                bugsnagReport.setSeverity(Severity.INFO);
                return true;
            });
        }
    }

    /**
     * Re-shows the untrusted notification with a different pair of actions. The cached builder
     * still holds the three actions added by showUntrustedNetwork, so they are cleared first.
     */
    public void showUntrustedNetworkNotification() {
        if (untrustedBuilder == null) {
            buildUntrustedNotification();
        }

        untrustedBuilder.clearActions();

        CharSequence readMoreTitle = context.getString(R.string.notification_untrusted_network_open_app_title);
        CharSequence readMoreDescription = context.getString(R.string.notification_untrusted_network_open_app_desc);
        PendingIntent readMoreActionTap = activityPendingIntentWithAction(NotificationType.UNTRUSTED_NETWORK, NotificationActionType.CONFIG_IN_APP);

        // The title given to the action builder is replaced on the next line with the coloured
        // description text.
        NotificationCompat.Action configureInApp = new NotificationCompat.Action.Builder(0, "VpnNotifications", readMoreActionTap).build();
        configureInApp.title = colorText(readMoreDescription.toString());

        // The first button broadcasts DO_NOT_SHOW_AGAIN to UntrustedNetworkReceiver, and the
        // second opens MainActivity with CONFIG_IN_APP.
        untrustedBuilder.addAction(0, colorText(readMoreTitle.toString()), broadcastPendingIntent(NotificationAction.DO_NOT_SHOW_AGAIN)).addAction(configureInApp);

        notificationManager.notify("VpnNotifications", 2218, untrustedBuilder.build());
    }

    public void cancelGetProtectedAlarm() {
        // This intent and request code 2217 must stay identical to scheduleGetProtectedAlarm's, or
        // AlarmManager.cancel will not match the scheduled alarm.
        Intent intent = new Intent(context, GetProtectedReceiver.class);
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 2217, intent, pendingIntentFlags());

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (null != alarmManager) {
            alarmManager.cancel(pIntent);
        }
    }

    /**
     * Upper-cases only the first character using the default locale, so "paris" becomes "Paris".
     * Null and empty input come back unchanged.
     */
    String capitalize(String input) {
        if (input == null || input.isEmpty()) {
            return input;
        }

        return input.substring(0, 1).toUpperCase() + input.substring(1);
    }

    /**
     * Posts the get-protected prompt under tag VpnNotifications and id 2217, then records the
     * analytics event and the shown flag.
     */
    public void showGetProtectedNotification() {
        CharSequence title = context.getString(R.string.show_get_protected_modal_title);
        CharSequence message = context.getString(R.string.show_get_protected_modal_description);

        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(NotificationType.class.getSimpleName(), NotificationType.GET_PROTECTED);

        // Request code 0 on MainActivity matches the other activity pending intents here, so
        // FLAG_UPDATE_CURRENT sets the shared extra to GET_PROTECTED.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, pendingIntentFlags());

        Notification getProtectedNotification = new NotificationCompat.Builder(context, "VpnNCNotificationChannel")
                .setLocalOnly(false)
                .setContentTitle(title)
                .setContentText(message)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setContentIntent(pendingIntent)
                .build();

        notificationManager.notify("VpnNotifications", 2217, getProtectedNotification);
        sendShowGetProtectedEvent();
    }

    /**
     * The network name is stored first because buildUntrustedNotification and
     * broadcastPendingIntent both read it.
     */
    public void showUntrustedNetwork(String attemptedNetworkName) {
        networkName = attemptedNetworkName;

        CharSequence readMore_OptimizeConnection = context.getString(R.string.notification_untrusted_network_optimize_connection);
        CharSequence readMore_TrustNetwork = context.getString(R.string.notification_untrusted_network_trust_network);
        CharSequence readMore_Options = context.getString(R.string.notification_untrusted_network_options);

        // A new builder keeps these three actions from stacking on top of actions left by an
        // earlier call.
        buildUntrustedNotification();

        untrustedBuilder
                .addAction(0, colorText(readMore_OptimizeConnection.toString()), broadcastPendingIntent(NotificationAction.CONNECT))
                .addAction(0, colorText(readMore_TrustNetwork.toString()), broadcastPendingIntent(NotificationAction.TRUST_NETWORK))
                .addAction(0, colorText(readMore_Options.toString()), broadcastPendingIntent(NotificationAction.OPTIONS));

        Notification notification = untrustedBuilder.build();

        notificationManager.notify("VpnNotifications", 2218, notification);
    }

    /**
     * One-off high-priority alert under tag VpnNotifications and id 1123. Tapping it clears the
     * task and starts MainActivity again.
     */
    public void showAlertNotification() {
        CharSequence titleAlertValue = context.getString(R.string.vpn_notification_alert_title);
        CharSequence textAlertValue = context.getString(R.string.vpn_notification_alert_text);

        Intent activityIntent = new Intent(context, MainActivity.class);
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingActivityIntent = PendingIntent.getActivity(context, 0, activityIntent, pendingIntentFlags());

        Notification alertNotification = new NotificationCompat.Builder(context, "VpnNCNotificationChannel")
                .setContentTitle(titleAlertValue)
                .setContentText(textAlertValue)
                .setSmallIcon(R.drawable.ic_notification)
                .setOngoing(false)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(pendingActivityIntent)
                .build();

        notificationManager.notify("VpnNotifications", 1123, alertNotification);
    }

    /**
     * Returns a new ongoing builder on each call, with a chronometer and a single disconnect
     * action. updateConnectedNotification later sets its title, text and when time.
     */
    public NotificationCompat.Builder buildConnectedNotification() {
        CharSequence summary = context.getString(R.string.notification_title_summary_protected);
        CharSequence titleExpandedValue = context.getString(R.string.notification_content_summary_protected);

        return new NotificationCompat.Builder(context, "VpnNCNotificationChannel")
                .setLocalOnly(false)
                .setOngoing(true)
                .setContentTitle(titleExpandedValue)
                .setSmallIcon(R.drawable.ic_notification)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentIntent(activityPendingIntent(NotificationType.CONNECTED))
                .setUsesChronometer(true)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setShowWhen(true)
                .addAction(0, colorText(summary.toString()), disconnectPendingIntent());
    }

    /**
     * Minimal notification with the unstable-protection title that opens MainActivity. Passing
     * true for grayTabColor makes it silent.
     */
    public Notification buildNotification(boolean grayTabColor) {
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, pendingIntentFlags());

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "VpnNCNotificationChannel")
                .setContentTitle(context.getString(R.string.protection_unstable_title))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(pendingIntent);

        if (grayTabColor) {
            notification.setSilent(true);
        }

        return notification.build();
    }

    /**
     * Pairs a new connected notification with id 1121, the id that updateConnectedNotification
     * posts under and cancelConnectedNotification clears.
     */
    VpnNotification createConnectedVpnNotification() {
        Notification notification = buildConnectedNotification().build();
        return new VpnNotification(notification, 1121);
    }

    /**
     * Pairs the revoked notification with id 1122, the id that cancelRevokedNotification clears.
     */
    VpnNotification createRevokedVpnNotification() {
        NotificationCompat.Builder builder = buildRevokedNotification();
        Notification notification = builder.build();
        return new VpnNotification(notification, 1122);
    }

    public void scheduleGetProtectedAlarm() {
        // Cancel the existing alarm first
        cancelGetProtectedAlarm();

        // Add 7 days to today
        Calendar calAlarm = Calendar.getInstance();
        // Calendar adds seven days to the current local time, so the alarm targets the same clock
        // time one week later.
        calAlarm.add(Calendar.DAY_OF_YEAR, 7);

        // Schedule the alarm that shows the get protected notification
        Intent intent = new Intent(context, GetProtectedReceiver.class);
        // Same receiver and request code 2217 as cancelGetProtectedAlarm, so both methods address
        // the same alarm.
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 2217, intent, pendingIntentFlags());

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (null != alarmManager) {
            // RTC_WAKEUP uses wall-clock time and wakes the device. On newer Android versions, set
            // is inexact and may be delivered later than the requested time.
            alarmManager.set(AlarmManager.RTC_WAKEUP, calAlarm.getTimeInMillis(), pIntent);
        }
    }

    public void cancelConnectedNotification() {
        // Id 1121 with no tag, matching the connected notification's notify call.
        notificationManager.cancel(1121);
    }

    public void cancelGetProtectedNotification() {
        // Tag VpnNotifications and id 2217, matching showGetProtectedNotification.
        notificationManager.cancel("VpnNotifications", 2217);
    }
}
