/*
 * A foreground service that watches the application's connectivity LiveData and checks each new
 * Wi-Fi connection. When the network's SSID is not trusted and streaming mode is off, it shows an
 * untrusted-network notification. In both cases it then saves the SSID in settings.
 * Companion.start stores the showNotification flag in a static field before sending the start
 * intent, and onStartCommand reads that field when it builds the foreground notification, so
 * starting through Companion.start keeps the two in step. The observer registered in
 * onStartCommand is removed in onDestroy. stopIfPermissionsMissing stops the service and turns the
 * untrusted-network setting off when a required permission or location services are missing.
 */
package com.evroria.vpn;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.evroria.vpn.consumer.NotificationHelper;
import com.evroria.vpn.consumer.SettingsStore;
import com.evroria.vpn.permissions.PermissionsManager;

public final class UntrustedNetworkCheckerService extends Service {

    /**
     * Static state shared by Companion.start, which writes it, and onStartCommand, which reads it
     * to build the foreground notification. It starts as false in a new process.
     */
    private static boolean showNotification = false;

    public static final Companion Companion = new Companion();

    public static void setShowNotification(boolean value) {
        showNotification = value;
    }

    /**
     * The observer currently attached to the connectivity LiveData. It is kept so that the next
     * registration and onDestroy can remove it.
     */
    private Observer<Boolean> networkObserver;

    public static final class Companion {

        // Default-argument bridge: bit 2 of the mask means showNotification was omitted.
        public static void start$default(Companion companion, Context context, boolean showNotification, int mask, Object marker) {
            // With mask 2 the flag is false whatever value is passed; with mask 0 the passed value
            // is used.
            companion.start(context, (mask & 2) != 0 ? false : showNotification);
        }

        /**
         * Does nothing when the application or its context is null. If any one of the three checks
         * fails, it stops the service and saves the untrusted-notification setting as false, so
         * the feature stays off until it is turned on again.
         */
        public final void stopIfPermissionsMissing() {
            MainApplication app = MainApplication.Companion.getInstance();
            if (app == null) return;
            Context appContext = app.getApplicationContext();
            if (appContext == null) return;

            PermissionsManager.Companion permissions = PermissionsManager.Companion;
            if (!permissions.isNotificationsPermissionGranted() || !permissions.isBackgroundLocationPermissionGranted(appContext)
                    || !permissions.isSystemLocationServicesEnabled(appContext)) {
                // Besides stopping the service, this also cancels any untrusted-network
                // notification that is showing.
                UntrustedNetworkCheckerService.Companion.stop(appContext);
                SettingsStore settings = app.getSettings();
                if (settings != null) {
                    settings.setShowUntrustedNotifications(false);
                }
            }
        }

        public final void start(Context context, boolean showNotification) {
            UntrustedNetworkCheckerService.setShowNotification(showNotification);
            Intent intent = new Intent(context, UntrustedNetworkCheckerService.class);
            // startForegroundService requires the service to call startForeground soon after
            // starting; onStartCommand does this before any other work.
            ContextCompat.startForegroundService(context, intent);
        }

        public final void stop(Context context) {
            Intent intent = new Intent(context, UntrustedNetworkCheckerService.class);
            // After the stop request, the untrusted-network notification is cancelled so it does
            // not outlive the service.
            context.stopService(intent);
            MainApplication app = MainApplication.Companion.getInstance();
            if (app != null) {
                NotificationHelper helper = app.getStreamingManager();
                if (helper != null) {
                    helper.cancelUntrustedNotification();
                }
            }
        }

        private Companion() {}
    }

    private final void registerObserver() {
        MainApplication app = MainApplication.Companion.getInstance();
        // When the application or its LiveData is null, the new observer is still stored but never
        // attached.
        final ConnectivityLiveData live = app != null ? app.getConnectivityLiveData() : null;
        if (networkObserver != null && live != null) {
            live.removeObserver(networkObserver);
        }

        // The lambda captures the LiveData found at registration time, and later checks read the
        // transport type and SSID from it.
        Observer<Boolean> observer = data -> scheduleNetworkCheck(live, data);
        networkObserver = observer;
        if (live != null) {
            live.observeForever(observer);
        }
    }

    /**
     * Only a TRUE value on Wi-Fi transport schedules a check; false, null or other transports do
     * nothing. Each qualifying event posts its own delayed check, so two quick events run two
     * checks.
     */
    private static final void scheduleNetworkCheck(ConnectivityLiveData liveData, Boolean connected) {
        if (Boolean.TRUE.equals(connected) &&
                liveData != null && liveData.getTransportType() == NetworkCapabilities.TRANSPORT_WIFI) {
            Handler main = new Handler(Looper.getMainLooper());
            // The check runs 500 ms later on the main looper, so it reads the SSID after the
            // change has had a moment to settle.
            main.postDelayed(() -> runNetworkCheck(liveData), 500);
        }
    }

    private static final void runNetworkCheck(ConnectivityLiveData liveData) {
        // The permission check comes first; the rest of this check is skipped when it stops the
        // service.
        MainApplication appCheck = MainApplication.Companion.getInstance();
        Context appContext = appCheck != null ? appCheck.getApplicationContext() : null;
        // stopIfPermissionsMissing returns nothing, so the same three conditions are tested again
        // below to decide whether to stop here. When appContext is null the test is skipped and
        // the check goes on.
        Companion.stopIfPermissionsMissing();
        if (appContext != null && (!PermissionsManager.Companion.isNotificationsPermissionGranted()
                || !PermissionsManager.Companion.isBackgroundLocationPermissionGranted(appContext)
                || !PermissionsManager.Companion.isSystemLocationServicesEnabled(appContext))) {
            return;
        }

        String ssid = liveData.getSsid();
        // An empty SSID ends the check without notifying the user or saving anything.
        if (ssid.length() == 0) return;

        MainApplication app = MainApplication.Companion.getInstance();
        // The notification needs three things: the SSID is not trusted, settings are available,
        // and streaming mode is off.
        if (app != null && !app.isTrustedNetwork(ssid)) {
            MainApplication app1 = MainApplication.Companion.getInstance();
            if (app1 != null) {
                SettingsStore settings = app1.getSettings();
                if (settings != null && !settings.isStreamingModeEnabled()) {
                    MainApplication app2 = MainApplication.Companion.getInstance();
                    if (app2 != null) {
                        NotificationHelper helper = app2.getStreamingManager();
                        if (helper != null) {
                            helper.showUntrustedNetwork(ssid);
                        }
                    }
                }
            }
        }

        // The SSID is saved whether or not the network was trusted.
        MainApplication app3 = MainApplication.Companion.getInstance();
        if (app3 != null) {
            SettingsStore settings = app3.getSettings();
            if (settings != null) {
                settings.setSavedWifiName(ssid);
            }
        }
    }

    /**
     * Static forwarders to Companion, for callers that do not go through the Companion field.
     */
    public static final void stop(Context context) {
        Companion.stop(context);
    }

    public static final void start(Context context, boolean showNotification) {
        Companion.start(context, showNotification);
    }

    public static final void stopIfPermissionsMissing() {
        Companion.stopIfPermissionsMissing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removal uses the LiveData the application returns now, not the instance captured when
        // the observer was registered.
        Observer<Boolean> obs = networkObserver;
        if (obs != null) {
            MainApplication app = MainApplication.Companion.getInstance();
            LiveData<Boolean> live = app != null ? app.getConnectivityLiveData() : null;
            if (live != null) {
                live.removeObserver(obs);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // From Android 14 the foreground type is passed explicitly as SYSTEM_EXEMPTED. Both
        // branches use notification id 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Notification notification = new NotificationHelper(getApplicationContext())
                    .buildNotification(showNotification);
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED);
        } else {
            Notification notification = new NotificationHelper(getApplicationContext())
                    .buildNotification(showNotification);
            startForeground(1, notification);
        }

        // Runs on every start command: each call removes the previous observer, registers a new
        // one and replaces networkObserver, which is removed in onDestroy.
        registerObserver();
        // START_STICKY asks the system to recreate the service after it is killed. The recreated
        // service runs onStartCommand again, which registers a new observer.
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so bind requests get null.
        return null;
    }
}
