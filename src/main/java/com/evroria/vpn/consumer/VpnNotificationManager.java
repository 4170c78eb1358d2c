/*
 * Builds, posts and cancels the app's VPN notifications: the ongoing connection status, permission
 * revoked, VPN disconnected, the untrusted-network prompt and the weekly "get protected" reminder.
 * Every builder here uses the single channel created in the constructor. Two builders are kept in
 * fields and reused: the connection builder by updateConnectionNotification, and the
 * untrusted-network builder by updateUntrustedNetworkActions, which reads networkName as set by
 * displayUntrustedNetworkNotification. The connection (1121) and revoke (1122) notifications are
 * posted by id alone, while get-protected, untrusted-network and disconnected use TAG plus id, so
 * each cancel call must use the same pair to match.
 */
package com.evroria.vpn.consumer;

import android.annotation.TargetApi;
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

import java.util.Calendar;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class VpnNotificationManager {

    private static final String TAG = "VpnNotifications";

    private static final String VPN_NOTIFICATION_CONNECTION_CHANNEL = "VpnNCNotificationChannel";
    /**
     * Package-visible so code in this package can refer to the connection id; it is the id handed
     * to the VPN SDK in getVpnNotificationConfiguration and the one updateConnectionNotification
     * posts under, so both address the same untagged notification.
     */
    static final int VPN_NOTIFICATION_CONNECTION_ID = 1121;
    private static final int VPN_NOTIFICATION_REVOKE_ID = 1122;
    /**
     * Also the request code of the GetProtectedReceiver broadcast, so the alarm PendingIntent
     * built in postponeGetProtectedNotification and cancelGetProtectedNotification is the same
     * one.
     */
    private static final int VPN_NOTIFICATION_GET_PROTECTED_ID = 2217;
    private static final int VPN_UNTRUSTED_NETWORK_DETECTED_ID = 2218;
    private static final int VPN_NOTIFICATION_DISCONNECTED_ID = 1123;
    private final Context context;
    private final NotificationManager notificationManager;
    /**
     * Reused across updateConnectionNotification calls so the ongoing notification keeps its base
     * settings; cancelNotifications sets it to null so the next update builds it again.
     */
    private NotificationCompat.Builder notificationBuilder;
    private NotificationCompat.Builder untrustedNetworkNotificationBuilder;
    /**
     * Read when the untrusted-network title and action intents are built; stays empty until
     * displayUntrustedNetworkNotification sets it.
     */
    private String networkName = "";

    @Inject
    public VpnNotificationManager(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel is created before any notification can be posted; on Android 8+ a
        // notification posted to a channel that does not exist is not shown. Calling this again
        // with an existing id leaves that channel in place.
        createNotificationChannel(VPN_NOTIFICATION_CONNECTION_CHANNEL, R.string.notification_vpn_connection_channel_title, NotificationManager.IMPORTANCE_DEFAULT);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, @StringRes int channelName, int importance) {
        // Android 8+: Create the notification channels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel's user-visible name comes from the string resource, so it follows the
            // device locale at the time of creation.
            String channel = context.getString(channelName);
            NotificationChannel androidNotificationChannel = new NotificationChannel(channelId, channel, importance);

            notificationManager.createNotificationChannel(androidNotificationChannel);
        }
    }

    private Intent createOpenAppIntent() {
        // Uses the application context so the intent does not hold the context this manager was
        // created with.
        Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private void createUntrustedNetworkNotificationBuilder() {
        // The network name is appended after a space, so with an empty networkName the title ends
        // in a trailing space; networkName must be set before this runs.
        String snackBarTitle = context.getString(R.string.untrusted_notification_title) +
                " " + networkName;
        String snackBarDescription = context.getString(R.string.untrusted_notification_body);
        PendingIntent contentPendingIntent = getPendingOpenAppIntent(NotificationType.UNTRUSTED_NETWORK);
        untrustedNetworkNotificationBuilder = new NotificationCompat
                .Builder(context.getApplicationContext(), VPN_NOTIFICATION_CONNECTION_CHANNEL)
                .setLocalOnly(true)
                .setContentTitle(snackBarTitle)
                .setContentText(snackBarDescription)
                .setOngoing(true)
                .setSmallIcon(R.drawable.small_logo)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(contentPendingIntent);
    }

    /**
     * On API 25 and above the orange foreground span covers the whole string, 0 to length; below
     * that the text is returned with no color.
     */
    private Spannable getColoredActionText(String actionText) {
        SpannableString spannable = new SpannableString(actionText);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange)), 0,
                    spannable.length(), 0);
        }
        return spannable;
    }

    private String getNotificationContent(VpnDataUsage dataUsage) {
        // Fills four format arguments in this order: download since the last sample, download
        // total, upload since the last sample, upload total, each formatted by Bits.toSI.
        return context.getString(R.string.notification_vpn_connecting_content,
                Bits.toSI(dataUsage.getDownBytesDiff()), Bits.toSI(dataUsage.getDownBytes()),
                Bits.toSI(dataUsage.getUpBytesDiff()), Bits.toSI(dataUsage.getUpBytes()));
    }

    private PendingIntent getPendingDisconnectIntent() {
        Intent disconnectIntent = new Intent(context, VpnConnectionReceiver.class);
        disconnectIntent.setAction("com.evroria.vpn.action.DISCONNECT");
        // Broadcasts the DISCONNECT action to VpnConnectionReceiver; used as the only action
        // button on the connection notification.
        return PendingIntent.getBroadcast(context, 0, disconnectIntent, getPendingIntentFlag());
    }

    private PendingIntent getPendingOpenAppIntent(NotificationType notificationType) {
        Intent openAppIntent = createOpenAppIntent();
        // The extra key is the enum's simple class name, so the receiving activity must read it
        // under the same key.
        openAppIntent.putExtra(NotificationType.class.getSimpleName(), notificationType);

        return PendingIntent.getActivity(context.getApplicationContext(), 0, openAppIntent,
                getPendingIntentFlag());
    }

    private PendingIntent getPendingOpenAppIntentFromAction(NotificationType notificationType,
                                                            NotificationActionType notificationActionType) {
        Intent openAppIntent = createOpenAppIntent();
        openAppIntent.putExtra(NotificationType.class.getSimpleName(), notificationType);
        // Adds the action type under its own simple class name beside the notification type, so
        // the activity can tell which button was tapped.
        openAppIntent.putExtra(NotificationActionType.class.getSimpleName(), notificationActionType);

        return PendingIntent.getActivity(context.getApplicationContext(), 0, openAppIntent,
                getPendingIntentFlag());
    }

    private PendingIntent getPendingUntrustedNetworkIntent(NotificationActionType type) {
        Intent connectIntent = new Intent(context.getApplicationContext(),
                UntrustedNetworkReceiver.class);
        // The intent action is the enum name, so each action type gives a distinct PendingIntent
        // even with request code 0, and the receiver can dispatch on the action.
        connectIntent.setAction(String.valueOf(type));
        // The network name travels as EXTRA_TEXT; with FLAG_UPDATE_CURRENT the extra on an
        // existing PendingIntent is replaced by the current name.
        connectIntent.putExtra(Intent.EXTRA_TEXT, networkName);
        return PendingIntent.getBroadcast(context.getApplicationContext(), 0, connectIntent,
                getPendingIntentFlag());
    }

    private NotificationCompat.Builder getPermissionsRevokeNotification() {
        final String title = context.getString(R.string.notification_vpn_connection_revoke_title);
        final String description = context.getString(R.string.notification_vpn_connection_revoke_content);
        // Not ongoing and auto-cancelled, so the user can dismiss it and a tap removes it; SECRET
        // visibility keeps it off the lock screen.
        return new NotificationCompat.Builder(context, VPN_NOTIFICATION_CONNECTION_CHANNEL)
                .setContentTitle(title)
                .setContentText(description)
                .setOngoing(false)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.small_logo)
                .setVisibility(Notification.VISIBILITY_SECRET)
                .setCategory(NotificationCompat.CATEGORY_EVENT)
                .setContentIntent(getPendingOpenAppIntent(NotificationType.REVOKED));
    }

    /**
     * Sends the "Show Get Protected" analytics event only when the application instance and its
     * analytics exist. The nickname is added only when an exchange code result with a nickname
     * exists; a JSONException is reported to Bugsnag as a warning and the event is still tracked.
     * Afterwards the settings record that the prompt was shown.
     */
    private void trackGetProtected() {
        if (MainApplication.Companion.getInstance() != null && MainApplication.Companion.getInstance().getAnalytics() != null) {
            JSONObject properties = new JSONObject();
            if (MainApplication.Companion.getExchangeCodeResult() != null && MainApplication.Companion.getExchangeCodeResult().getNickname() != null) {
                try {
                    properties.put("nickname", MainApplication.Companion.getExchangeCodeResult().getNickname());
                } catch (JSONException e) {
                    Bugsnag.notify(e, event -> {
                        event.setSeverity(Severity.WARNING);
                        return true;
                    });
                }
            }
            MainApplication.Companion.getInstance().getAnalytics().track("Show Get Protected", properties);
            if (MainApplication.Companion.getInstance().getSettingsManager() != null) {
                MainApplication.Companion.getInstance().getSettingsManager().updateGetProtectedShown(true);
            }
        }
    }

    public void cancelGetProtectedNotification() {
        // Rebuilds the same broadcast PendingIntent as postponeGetProtectedNotification (same
        // receiver, request code and no action) so AlarmManager matches and cancels that pending
        // alarm; a notification already on screen is removed by removeGetProtected, not here.
        Intent notificationIntent = new Intent(context, GetProtectedReceiver.class);
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(context, VPN_NOTIFICATION_GET_PROTECTED_ID, notificationIntent,
                        getPendingIntentFlag());
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Clears all five notifications, using the tagged form for the three that are posted with TAG,
     * then drops both cached builders so later updates start from fresh builders.
     */
    public void cancelNotifications() {
        notificationManager.cancel(VPN_NOTIFICATION_CONNECTION_ID);
        notificationManager.cancel(VPN_NOTIFICATION_REVOKE_ID);
        notificationManager.cancel(TAG, VPN_NOTIFICATION_GET_PROTECTED_ID);
        notificationManager.cancel(TAG, VPN_UNTRUSTED_NETWORK_DETECTED_ID);
        notificationManager.cancel(TAG, VPN_NOTIFICATION_DISCONNECTED_ID);
        notificationBuilder = null;
        untrustedNetworkNotificationBuilder = null;
    }

    /**
     * Posts an ongoing, high-priority reminder whose full-screen intent opens MainActivity with
     * GET_PROTECTED as the notification type, then records the display through trackGetProtected.
     */
    public void displayGetProtected() {
        final String title = context.getString(R.string.get_protected_headline);
        final String description = context.getString(R.string.get_protected_description);
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(NotificationType.class.getSimpleName(), NotificationType.GET_PROTECTED);
        PendingIntent contentPendingIntent =
                PendingIntent.getActivity(context, 0, intent, getPendingIntentFlag());

        Notification getProtectedNotification =
                new NotificationCompat.Builder(context, VPN_NOTIFICATION_CONNECTION_CHANNEL)
                        .setLocalOnly(false)
                        .setContentTitle(title)
                        .setContentText(description)
                        .setOngoing(true)
                        .setSmallIcon(R.drawable.small_logo)
                        .setVisibility(Notification.VISIBILITY_SECRET)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setCategory(NotificationCompat.CATEGORY_SERVICE)
                        .setFullScreenIntent(contentPendingIntent, true)
                        .build();
        notificationManager.notify(TAG, VPN_NOTIFICATION_GET_PROTECTED_ID, getProtectedNotification);
        trackGetProtected();
    }

    public void displayUntrustedNetworkNotification(String untrustedNetworkName) {
        // Set first because createUntrustedNetworkNotificationBuilder and
        // getPendingUntrustedNetworkIntent both read the field.
        this.networkName = untrustedNetworkName;
        String connectAction = context.getString(R.string.untrusted_notification_connect);
        String trustAction = context.getString(R.string.untrusted_notification_trust);
        String optionsAction = context.getString(R.string.untrusted_notification_options);

        // A new builder is made on each call, so actions added by an earlier call or by
        // updateUntrustedNetworkActions are not carried over.
        createUntrustedNetworkNotificationBuilder();
        // Adds three buttons: connect, trust network and options. Each sends its own action string
        // to UntrustedNetworkReceiver.
        untrustedNetworkNotificationBuilder.addAction(0, getColoredActionText(connectAction),
                        getPendingUntrustedNetworkIntent(NotificationActionType.CONNECT))
                .addAction(0, getColoredActionText(trustAction),
                        getPendingUntrustedNetworkIntent(NotificationActionType.TRUST_NETWORK))
                .addAction(0, getColoredActionText(optionsAction),
                        getPendingUntrustedNetworkIntent(NotificationActionType.OPTIONS));
        Notification untrustedNetworkNotification = untrustedNetworkNotificationBuilder.build();

        // Posted under TAG and the untrusted id, so a second call replaces the notification
        // already shown instead of adding another.
        notificationManager.notify(TAG, VPN_UNTRUSTED_NETWORK_DETECTED_ID,
                untrustedNetworkNotification);
    }

    public void displayVpnDisconnectedNotification() {
        final String title = context.getString(R.string.notification_vpn_disconnected_title);
        final String description = context.getString(R.string.notification_vpn_disconnected_content);
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TASK with NEW_TASK makes a tap start MainActivity in a fresh task, finishing any
        // activities already in the app's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent contentPendingIntent =
                PendingIntent.getActivity(context, 0, intent, getPendingIntentFlag());

        Notification disconnectedNotification =
                new NotificationCompat.Builder(context, VPN_NOTIFICATION_CONNECTION_CHANNEL)
                        .setContentTitle(title)
                        .setContentText(description)
                        .setSmallIcon(R.drawable.small_logo)
                        .setOngoing(false)
                        .setVisibility(Notification.VISIBILITY_PUBLIC)
                        .setAutoCancel(true)
                        .setContentIntent(contentPendingIntent)
                        .build();
        notificationManager.notify(TAG, VPN_NOTIFICATION_DISCONNECTED_ID, disconnectedNotification);
    }

    /**
     * Returns a new builder on each call. The chronometer counts up from the builder's "when"
     * time, which updateConnectionNotification sets to the SDK's connection date, so the elapsed
     * time shown is time since connecting.
     */
    public NotificationCompat.Builder getBaseConnectionNotification() {
        final String disconnectAction = context.getString(R.string.notification_vpn_action_disconnect);
        final String connectedTitle = context.getString(R.string.mainscreen_vpnstate_connected);

        return new NotificationCompat.Builder(context, VPN_NOTIFICATION_CONNECTION_CHANNEL)
                .setLocalOnly(false)
                .setOngoing(true)
                .setContentTitle(connectedTitle)
                .setSmallIcon(R.drawable.small_logo)
                .setVisibility(Notification.VISIBILITY_SECRET)
                .setContentIntent(getPendingOpenAppIntent(NotificationType.CONNECTED))
                .setUsesChronometer(true)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setShowWhen(true)
                .addAction(0, getColoredActionText(disconnectAction), getPendingDisconnectIntent());
    }

    /**
     * Builds the notification but does not post it; the caller decides where it is shown. With
     * isSilent true the notification makes no sound or vibration.
     */
    public Notification getUntrustedNetworkServiceNotification(boolean isSilent) {
        Intent appIntent = new Intent(context, MainActivity.class);
        PendingIntent pendingOpenIntent = PendingIntent.getActivity(context, 0, appIntent,
                getPendingIntentFlag());
        NotificationCompat.Builder notificationBuilder
                = new NotificationCompat.Builder(context, VPN_NOTIFICATION_CONNECTION_CHANNEL)
                .setContentTitle(context.getString(R.string.untrusted_notification_protection_enabled))
                .setSmallIcon(R.drawable.small_logo)
                .setContentIntent(pendingOpenIntent);
        if (isSilent) {
            notificationBuilder.setSilent(true);
        }
        return notificationBuilder.build();
    }

    /**
     * Pairs a freshly built connection notification with VPN_NOTIFICATION_CONNECTION_ID for the
     * VPN SDK. This is the same id, without a tag, that updateConnectionNotification posts under.
     */
    VpnNotification getVpnNotificationConfiguration() {
        return new VpnNotification(getBaseConnectionNotification().build(),
                VPN_NOTIFICATION_CONNECTION_ID);
    }

    /**
     * Same pairing for the revoke notification under VPN_NOTIFICATION_REVOKE_ID, the id that
     * showPermissionNotification and removeRevoked use.
     */
    VpnNotification getVpnRevokeNotification() {
        return new VpnNotification(getPermissionsRevokeNotification().build(),
                VPN_NOTIFICATION_REVOKE_ID);
    }

    public void postponeGetProtectedNotification() {
        // Cancels any pending reminder first, so only one alarm is scheduled at a time.
        cancelGetProtectedNotification();

        Calendar c = Calendar.getInstance();
        // DAY_OF_YEAR rolls over the year end, so a call on 28 December gives 4 January at the
        // same wall-clock time.
        c.add(Calendar.DAY_OF_YEAR, 7);

        Intent notificationIntent = new Intent(context, GetProtectedReceiver.class);
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(context, VPN_NOTIFICATION_GET_PROTECTED_ID, notificationIntent,
                        getPendingIntentFlag());
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Schedule a single reminder one week from now
        if (alarmManager != null) {
            // RTC_WAKEUP wakes the device at that wall-clock time; on API 19 and above, set() lets
            // the system deliver the alarm somewhat later than requested.
            alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pendingIntent);
        }
    }

    /**
     * notificationType must be non-null: name() on null throws a NullPointerException, which the
     * JSONException catch does not handle. When an exchange code result exists, its subscription
     * type is put even if null; JSONObject.put with a null value removes the key.
     */
    public void trackTapOnNotification(NotificationType notificationType) {
        if (MainApplication.Companion.getInstance() != null && MainApplication.Companion.getInstance().getAnalytics() != null) {
            JSONObject properties = new JSONObject();
            try {
                if (MainApplication.Companion.getExchangeCodeResult() != null) {
                    if (MainApplication.Companion.getExchangeCodeResult().getNickname() != null) {
                        properties.put("nickname", MainApplication.Companion.getExchangeCodeResult().getNickname());
                    }
                    properties.put("Subscription Type", MainApplication.Companion.getExchangeCodeResult().getSubscriptionType());
                }
                properties.put("notification type", notificationType.name());
            } catch (JSONException e) {
                Bugsnag.notify(e, event -> {
                    event.setSeverity(Severity.WARNING);
                    return true;
                });
            }
            // Tracked even after a JSONException, with whichever properties were added before the
            // failure.
            MainApplication.Companion.getInstance().getAnalytics().track("Tap by Notification", properties);
        }
    }

    public void updateConnectionNotification(@StringRes int titleRes, LocationInfo locationInfo, VpnDataUsage dataUsage) {
        // Created lazily on the first update; it is kept even when the method returns early below
        // for a null location.
        if (notificationBuilder == null) {
            notificationBuilder = getBaseConnectionNotification();
        }

        // Without a location nothing is posted, so the notification shown before keeps its old
        // title.
        if (locationInfo == null) {
            return;
        }
        // The best-available sentinel in the city name gives a fixed string. Otherwise titleRes is
        // formatted with the city as its first argument and the country as its second.
        String titleConnectedTo = SettingsManager.BEST_AVAILABLE.equals(locationInfo.getCityName())
                ? context.getString(R.string.notification_short_text_best_available)
                : context.getString(titleRes, locationInfo.getCityName(), locationInfo.getCountryName());

        try {
            // Traffic figures appear only for OpenVPN with usage data. In every other case the
            // text is set to "" because the reused builder would otherwise keep the last OpenVPN
            // figures.
            if (MainApplication.Companion.getInstance()
                    .getSettingsManager().getVPNProtocolPref() == VpnProtocol.OPENVPN &&
                    dataUsage != null) {
                notificationBuilder.setContentText(getNotificationContent(dataUsage));
            } else {
                notificationBuilder.setContentText("");
            }
            notificationBuilder.setContentTitle(titleConnectedTo)
                    .setWhen(MainApplication.Companion.getInstance().getVpnSdk().getConnectionDate().getTime());

            notificationManager.notify(VPN_NOTIFICATION_CONNECTION_ID, notificationBuilder.build());
        } catch (RuntimeException ex) {
            // Reported to Bugsnag at INFO severity; the notification then stays as it was last
            // posted.
            Bugsnag.notify(ex, event -> {
                event.setSeverity(Severity.INFO);
                return true;
            });
        }
    }

    public void updateUntrustedNetworkActions() {
        // If the builder is gone, for example after cancelNotifications, it is rebuilt from the
        // current networkName, which may still be empty.
        if (untrustedNetworkNotificationBuilder == null) {
            createUntrustedNetworkNotificationBuilder();
        }
        // Removes the connect, trust and options buttons so that only the two follow-up actions
        // remain.
        untrustedNetworkNotificationBuilder.clearActions();
        String dontShowAgainAction = context.getString(R.string.untrusted_notification_dont_show);
        String changeInAppAction = context.getString(R.string.untrusted_notification_configure);
        PendingIntent configInAppIntent = getPendingOpenAppIntentFromAction(NotificationType.UNTRUSTED_NETWORK, NotificationActionType.CONFIG_IN_APP);

        // The builder needs a title, so TAG is passed here; the next line sets the title to the
        // colored text before the action is added.
        NotificationCompat.Action configAction = new NotificationCompat.Action.Builder(0, TAG, configInAppIntent).build();
        configAction.title = getColoredActionText(changeInAppAction);
        untrustedNetworkNotificationBuilder.addAction(0,
                        getColoredActionText(dontShowAgainAction),
                        getPendingUntrustedNetworkIntent(NotificationActionType.DO_NOT_SHOW_AGAIN))
                .addAction(configAction);
        // Same tag and id as displayUntrustedNetworkNotification, so the shown notification is
        // updated in place with the new buttons.
        notificationManager.notify(TAG, VPN_UNTRUSTED_NETWORK_DETECTED_ID,
                untrustedNetworkNotificationBuilder.build());
    }

    /**
     * From Android 12 every PendingIntent must state its mutability, so FLAG_MUTABLE is added
     * there. FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent and replaces its extras
     * with the new ones.
     */
    public static int getPendingIntentFlag() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void removeConnectionInfo() {
        // Untagged, matching how the connection notification is posted.
        notificationManager.cancel(VPN_NOTIFICATION_CONNECTION_ID);
    }

    public void removeGetProtected() {
        // Uses the tagged form because displayGetProtected posts under TAG.
        notificationManager.cancel(TAG, VPN_NOTIFICATION_GET_PROTECTED_ID);
    }

    /** The VPN permission was taken back: tells the user, with the tap opening the app. */
    public void showPermissionNotification() {
        notificationManager.notify(VPN_NOTIFICATION_REVOKE_ID, getPermissionsRevokeNotification().build());
    }

    public void removeRevoked() {
        // Untagged, matching showPermissionNotification.
        notificationManager.cancel(VPN_NOTIFICATION_REVOKE_ID);
    }

    public void removeUntrustedNetworkNotification() {
        // Uses the tagged form, matching both untrusted-network post calls.
        notificationManager.cancel(TAG, VPN_UNTRUSTED_NETWORK_DETECTED_ID);
    }
}
