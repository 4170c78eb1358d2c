/*
 * Drives the main screen after a start with a saved login: its connect button goes through the app
 * and SDK to VPN engine services that the test creates and feeds. startLoggedIn gets a real code
 * from the local server, exchanges it through WrapperService and reruns application startup.
 * Robolectric records a startService call instead of running it, so runUntil idles the main
 * looper, takes each recorded start and calls onStartCommand on the matching engine, which host
 * creates once per test and keeps in the engines map. networkAndEngines pre-binds the OpenVPN
 * engine so the SDK's bindService gets its binder. The tests then check screen texts,
 * notifications, alarms, fragments and the server's live account record, which account reaches by
 * reflection.
 */
package com.evroria.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Ikev2VpnProfile;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.VpnManager;
import android.net.VpnProfileState;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import androidkeystore.AndroidKeyStoreProvider;

import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService;
import com.cyvano.vpn.module.strongswan.api.service.StrongSwanService;
import com.cyvano.vpn.module.strongswan.api.service.VPNModuleStrongSwanVpnStateService;
import com.cyvano.vpn.sdk.config.SdkConfig;
import com.cyvano.vpn.sdk.model.VpnConnectionInfo;
import com.evroria.vpn.consumer.ConnectionManager;
import com.evroria.vpn.consumer.FastVpnService;
import com.evroria.vpn.consumer.GetProtectedReceiver;
import com.evroria.vpn.consumer.VpnState2;
import com.evroria.vpn.domain.model.VpnProtocol;
import com.evroria.vpn.fragments.ExpireSoonFragment;
import com.evroria.vpn.fragments.NoNetworkFragment;
import com.evroria.vpn.fragments.purchase.PurchaseFragment;
import com.evroria.vpn.network.ExchangeCodeResult;
import com.evroria.vpn.network.WrapperService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wireguard.android.segregation.BackendVpnService;

import de.blinkt.wlvpnopenvpn.core.VpnFiles;

import expired.SubscriptionExpiredFragment;
import expired.SupportDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnManager;
import org.robolectric.shadows.ShadowVpnService;

import platformvpn.ShadowPlatformVpnManager;
import server.ApiReplacementServer;

/**
 * The main screen from a start with a saved login: its connect button through the app's path to the engine stand-ins,
 * and the screens it puts over itself (expiring soon, subscription expired, no network).
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenConnectTest {
    /**
     * One server instance, started in startHost and stopped in stopHost, serves every test in the
     * class, so the account records changed by tests are shared too.
     */
    private static ApiReplacementServer server;
    private static String base;

    /**
     * The Robolectric application, whose shadow records the binds and service starts that
     * networkAndEngines and runUntil work with.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test, so each test starts with an empty map and fresh
     * engine services, keyed by service class.
     */
    private final Map<Class<?>, Service> engines = new HashMap<>();

    @BeforeClass
    public static void startHost() throws Exception {
        server = new ApiReplacementServer();
        base = server.start();
        System.setProperty(SdkConfig.HOST_PROPERTY, base);
        // Removing first and then adding installs this class's provider instance, since
        // addProvider leaves a provider with the same name in place.
        Security.removeProvider("AndroidKeyStore"); // one left by another sandbox (the IKEv2 test has its own) holds its Android classes
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    @AfterClass
    public static void stopHost() {
        server.stop();
        // Removed again after the class so a later class can install its own provider under that
        // name.
        Security.removeProvider("AndroidKeyStore");
    }

    /** The host's network (Wi-Fi with internet) and the engine services, bound when the SDK asks. */
    @Before
    public void networkAndEngines() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // A null prepare result makes VpnService.prepare return no consent intent, so a connect is
        // not sent to the permission dialog.
        ShadowVpnService.setPrepareResult(null); // the user has allowed the VPN
        // With this off, unbinding does not call onServiceDisconnected on the app's connections.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        // The intent must carry the same component and action as the SDK's bind, since the shadow
        // returns the configured binder only for a matching intent.
        Intent bind = new Intent(app, VPNModuleOpenVPNService.class).setAction("de.blinkt.openvpn.START_SERVICE");
        // host creates the OpenVPN service once; the binder from its onBind is what the SDK
        // receives from bindService.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
            host(VPNModuleOpenVPNService.class).onBind(bind));
    }

    @Test
    public void connectButtonConnectsAndDisconnects() throws Exception {
        startLoggedIn("active@mail.example", "Active-Pass-1");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            MainApplication app = MainApplication.Companion.getInstance();
            runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("MainScreen") != null
                && app.getVpnSdk().isLoggedIn());
            // Button text and location name are joined so one assertion checks the idle state:
            // "Connect" and "Best available".
            assertEquals("Connect Best available", text(activity, R.id.btnText) + " " + text(activity, R.id.countryName));

            // The click starts the connect; the engine's start is delivered inside runUntil below.
            activity.findViewById(R.id.btnConnect).performClick();
            runUntil(() -> "Connected".equals(text(activity, R.id.statusText)));
            // The SDK's own state agrees with the screen's "Connected".
            assertTrue(app.getVpnSdk().isConnected());
            assertEquals("Disconnect", text(activity, R.id.btnText));
            // best available: the location of the SDK's IP geo lookup once connected
            assertEquals("DE Frankfurt", text(activity, R.id.countryName) + " " + text(activity, R.id.cityName));
            // the connected notification names best available, and the get-protected reminder moves a week on
            ShadowNotificationManager notifications = shadowOf(activity.getSystemService(NotificationManager.class));
            // Notification 1121 is the connection notification; its title is polled because it can
            // change after the connection details arrive.
            runUntil(() -> "Connected to the best available location".equals(
                notifications.getNotification(1121).extras.getCharSequence(Notification.EXTRA_TITLE).toString()));
            // peekNextScheduledAlarm returns the next alarm without removing it; the intent saved
            // in its PendingIntent names the receiver it will start.
            ShadowAlarmManager.ScheduledAlarm reminder = shadowOf(activity.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
            assertEquals(GetProtectedReceiver.class.getName(), shadowOf(reminder.operation).getSavedIntent().getComponent().getClassName());
            // Six days is 6 × 24 × 3,600,000 = 518,400,000 ms, so a reminder later than that is
            // about a week away.
            assertTrue(reminder.triggerAtTime > System.currentTimeMillis() + 6 * 24 * 3600_000L);

            activity.findViewById(R.id.btnConnect).performClick();
            // A second click on the same button disconnects.
            runUntil(() -> "Connect".equals(text(activity, R.id.btnText)));
            assertFalse(app.getVpnSdk().isConnected());
            // After a disconnect the status text is empty and its container invisible, while the
            // location name falls back to "Best available".
            assertEquals("", text(activity, R.id.statusText));
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.statusContainer).getVisibility());
            assertEquals("Best available", text(activity, R.id.countryName));

            activity.findViewById(R.id.btnConnect).performClick(); // and connects again
            runUntil(() -> "Connected".equals(text(activity, R.id.statusText)));
            app.restartVpn(false); // as the streaming service restarts a connection: this one goes back through the SDK
            // The two waits show the restart passing through both states: the SDK first
            // disconnects and then connects again, with runUntil delivering the new engine start.
            runUntil(() -> !app.getVpnSdk().isConnected());
            runUntil(() -> app.getVpnSdk().isConnected());
            // actions[0] is the notification's Disconnect; send fires its PendingIntent as a tap
            // would.
            notifications.getNotification(1121).actions[0].actionIntent.send(); // the notification's Disconnect
            runUntil(() -> "Connect".equals(text(activity, R.id.btnText)));
            assertFalse(app.getVpnSdk().isConnected());
        }
    }

    @Test
    public void losingTheNetworkAfterTheAppWasInTheBackgroundEndsTheConnection() throws Exception {
        startLoggedIn("active@mail.example", "Active-Pass-1");
        // Auto-reconnect is off so that losing the network ends the connection instead of starting
        // a new one.
        MainApplication.Companion.getInstance().getSettingsManager().updateAutoReconnectPref(false);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            launchConnected(controller);
            controller.pause().stop().restart().start().resume(); // to the background and back

            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            // Calling onLost on each callback registered with the shadow ConnectivityManager
            // reaches both the app's and the SDK's listeners.
            for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
                callback.onLost(connectivity.getActiveNetwork());
            }
            // The SDK must end the connection on its own after the loss; the wait fails on timeout
            // otherwise.
            runUntil(() -> !MainApplication.Companion.getInstance().getVpnSdk().isConnected());
        }
    }

    @Test
    public void aSessionOverTwoGigabytesIsCountedWithoutCrashingTheApp() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // The current default handler is kept so the finally block can put it back.
        Thread.UncaughtExceptionHandler host = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crashes.add(crash)); // in place of the one that ends the process
        startLoggedIn("active@mail.example", "Active-Pass-1");
        ShadowTrafficStats.setTotalRxBytes(Integer.MIN_VALUE); // the shadow's counter is an int: from its lowest ...
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = launchConnected(controller);

            // From Integer.MIN_VALUE to Integer.MAX_VALUE is 4,294,967,295 bytes, more than any
            // int can hold.
            ShadowTrafficStats.setTotalRxBytes(Integer.MAX_VALUE); // ... to its highest: 4 GB in this session
            // The download value switches to a GB display once the session's received bytes are
            // counted.
            runUntil(() -> text(activity, R.id.bytesDownloadValue).endsWith("GB"));
            // The variable holds a deadline in milliseconds 2.5 seconds ahead, not a count of
            // seconds; runUntil below spins until it passes.
            long seconds = System.currentTimeMillis() + 2500; // two more counts of the engine
            runUntil(() -> System.currentTimeMillis() > seconds);
            // Any exception that escaped a thread during the session would have been added to
            // crashes by the handler above.
            assertEquals(List.of(), crashes);
        } finally {
            // Restored in finally so later tests run with the original handler even if this one
            // fails.
            Thread.setDefaultUncaughtExceptionHandler(host);
        }
    }

    @Test
    public void aConnectRefusedByTheSubscriptionCheckConnectsOnceTheServerRenewsTheAccount() throws Exception {
        startLoggedIn("active@mail.example", "Active-Pass-1");
        // The server's live account record: changing its properties changes what the server
        // answers for this account.
        JsonObject account = account("active@mail.example");
        // The original end is kept so the finally block can restore the record that other tests in
        // the class share.
        long end = account.get("sub_end_epoch").getAsLong();
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("MainScreen") != null
                && MainApplication.Companion.getInstance().getVpnSdk().isLoggedIn());
            account.addProperty("sub_end_epoch", 1L); // the subscription ends at the server after the login

            activity.findViewById(R.id.btnConnect).performClick();
            // A connect refused by the subscription check opens the purchase screen instead of
            // connecting.
            runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("purchaseFragment") != null);
            // The fragment is held so its isAdded can still be polled after the manager has
            // removed it.
            Fragment plans = activity.getSupportFragmentManager().findFragmentByTag("purchaseFragment");
            account.addProperty("sub_end_epoch", end); // renewed: back in the app, the plans check again and close
            // A pause followed by a resume is the return to the app that triggers the plans' new
            // check.
            controller.pause().resume();
            runUntil(() -> !plans.isAdded());

            // With the account renewed at the server, the same button now connects.
            activity.findViewById(R.id.btnConnect).performClick();
            runUntil(() -> "Connected".equals(text(activity, R.id.statusText)));
            activity.findViewById(R.id.btnConnect).performClick();
            runUntil(() -> "Connect".equals(text(activity, R.id.btnText)));
        } finally {
            // Restored in finally so the shared server record is valid for later tests even when
            // this one fails.
            account.addProperty("sub_end_epoch", end);
        }
    }

    @Test
    public void theOpenVpnPortChosenInTheSettingsIsTheOneTheEngineConnectsTo() throws Exception {
        startLoggedIn("active@mail.example", "Active-Pass-1");
        MainApplication.Companion.getInstance().getSettingsManager().updateUDPPortPref(8443); // as the UDP ports screen saves it
        // The OpenVPN config written for this connect must have a "remote" line ending in " 8443";
        // connectAndDisconnect checks it while connected.
        connectAndDisconnect(() -> Files.readAllLines(Paths.get(VpnFiles.getConfigFilePath(app))).stream()
            .anyMatch(line -> line.startsWith("remote ") && line.endsWith(" 8443")));
    }

    @Test
    public void aWireGuardConnectWhoseLoginIsRefusedEndsDisconnected() throws Exception {
        startLoggedIn("active@mail.example", "Active-Pass-1");
        MainApplication.Companion.getExchangeCodeResult().setVpnPassword("Not-The-Password"); // the VPN login is refused
        // The protocol is switched after startLoggedIn and before the activity is built, so the
        // main screen's connect uses WireGuard.
        MainApplication.Companion.getInstance().getSettingsManager().updateVPNProtocolPref(VpnProtocol.WIREGUARD);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("MainScreen") != null);
            activity.findViewById(R.id.btnConnect).performClick();
            // the app's re-login before a WireGuard connect fails: the connect ends, the app stays up
            runUntil(() -> ConnectionManager.INSTANCE.getState(true) == VpnState2.DISCONNECTED);
        }
    }

    @Test
    @Config(instrumentedPackages = "com.cyvano.vpn.module.strongswan.api.service") // makes its System.loadLibrary a no-op
    public void ikev2ChosenInTheSettingsConnectsThroughStrongSwan() throws Exception {
        // The strongSwan state service is bound by component name, so the SDK's bind receives this
        // service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VPNModuleStrongSwanVpnStateService.class),
            host(VPNModuleStrongSwanVpnStateService.class).onBind(new Intent()));
        startLoggedIn("active@mail.example", "Active-Pass-1");
        // The protocol is set before the launch that connects.
        MainApplication.Companion.getInstance().getSettingsManager().updateVPNProtocolPref(VpnProtocol.IKEV2); // as General settings saves it
        // StrongSwanService is in engines only if runUntil delivered a start to it, so its
        // presence shows the IKEv2 connect went through that engine.
        connectAndDisconnect(() -> engines.containsKey(StrongSwanService.class));
    }

    @Test
    public void configureInAppOnTheUntrustedWiFiNotificationOpensTheGeneralSettings() throws Exception {
        startLoggedIn("active@mail.example", "Active-Pass-1");
        // The network name is passed with its quotes, the form Android reports Wi-Fi SSIDs in, and
        // the notification text must end with it.
        MainApplication.Companion.getInstance().getStreamingManager().showUntrustedNetwork("\"Cafe\"");
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // The notification is looked up by tag "VpnNotifications" and id 2218.
        Notification untrusted = notifications.getNotification("VpnNotifications", 2218);
        assertEquals("Untrusted Wi-Fi network", untrusted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(untrusted.extras.getCharSequence(Notification.EXTRA_TEXT).toString().endsWith("\"Cafe\""));
        untrusted.actions[2].actionIntent.send(); // Options
        // Idling runs the Options action's handling, after which the same notification is read
        // again with a new set of actions.
        shadowOf(Looper.getMainLooper()).idle();
        // The second action's PendingIntent holds the intent that opens the app's configuration.
        Intent configureInApp = shadowOf(notifications.getNotification("VpnNotifications", 2218).actions[1].actionIntent).getSavedIntent();

        // MainActivity is launched with that intent, as a tap on the notification action would.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, configureInApp).setup()) {
            MainActivity activity = controller.get();
            runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("generalSettingsFragment") != null);
            assertTrue(activity.getSupportFragmentManager().findFragmentByTag("generalSettingsFragment").isVisible());
        }
    }

    @Test
    public void tappingALocationInTheListConnectsThere() throws Exception {
        startLoggedIn("active@mail.example", "Active-Pass-1");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            MainApplication app = MainApplication.Companion.getInstance();
            // The location row is waited for as well, since it may still be hidden when the main
            // screen first appears.
            runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("MainScreen") != null
                && app.getVpnSdk().isLoggedIn() && activity.findViewById(R.id.locationContainer).getVisibility() == View.VISIBLE);

            activity.findViewById(R.id.locationContainer).performClick();
            runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("LocationsList") != null);
            // tapLocation waits for the list to show the London row and clicks it, which starts a
            // connect to that location.
            tapLocation(activity, "United Kingdom : London");

            runUntil(() -> "Connected".equals(text(activity, R.id.statusText)));
            // After a connect to a chosen location the screen shows its country and city instead
            // of the geo lookup's.
            assertEquals("United Kingdom London", text(activity, R.id.countryName) + " " + text(activity, R.id.cityName));
            // assertEquals goes by VpnConnectionInfo's equals over id, address, city, country code
            // and country name.
            assertEquals(new VpnConnectionInfo("gb-lon-001", "198.51.100.21", "London", "GB", "United Kingdom"),
                app.getVpnSdk().getConnectionInfo());

            activity.findViewById(R.id.btnConnect).performClick();
            runUntil(() -> "Connect".equals(text(activity, R.id.btnText)));
        }
    }

    @Test
    public void anExpiredAccountGetsTheSubscriptionExpiredScreenInsteadOfAConnection() throws Exception {
        startLoggedIn("expired@mail.example", "Expired-Pass-2");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("MainScreen") != null
                && MainApplication.Companion.getInstance().getVpnSdk().isLoggedIn());

            activity.findViewById(R.id.btnConnect).performClick();
            // The activity's method reference serves as the BooleanSupplier that runUntil polls.
            runUntil(activity::isSubscriptionExpiredScreenVisible);
            FragmentManager fragments = activity.getSupportFragmentManager();
            Fragment expired = fragments.findFragmentByTag("subscriptionExpired");
            assertTrue(expired instanceof SubscriptionExpiredFragment);
            assertFalse(MainApplication.Companion.getInstance().getVpnSdk().isConnected());
            assertNull(shadowOf(app).getNextStartedService());

            // support: the chosen kind of problem is reported to the app backend, which thanks
            expired.requireView().findViewById(R.id.errorDescription).performClick();
            runUntil(() -> fragments.findFragmentByTag("supportDialog") instanceof SupportDialog);
            DialogFragment support = (DialogFragment) fragments.findFragmentByTag("supportDialog");
            // The support dialog is a platform AlertDialog, so its shadow can click its list; item
            // 0 is the first kind of problem.
            shadowOf((android.app.AlertDialog) support.requireDialog()).clickOnItem(0);
            runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            // "Thank you!" is the toast shown once the backend has accepted the report.
            assertEquals("Thank you!", ShadowToast.getTextOfLatestToast());

            // resubscribe: the store's plans open in the expired screen's place
            expired.requireView().findViewById(R.id.resubscribeButton).performClick();
            runUntil(() -> fragments.findFragmentByTag("purchaseFragment") instanceof PurchaseFragment);
            // The expired screen is gone from the manager once the purchase fragment takes its
            // place.
            assertNull(fragments.findFragmentByTag("subscriptionExpired"));
        }
    }

    @Test
    public void aSubscriptionEndingWithoutAutoRenewalShowsTheExpireSoonBubble() throws Exception {
        startLoggedIn("expired@mail.example", "Expired-Pass-2"); // ended, auto-renewal off: less than 8 days left
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            FragmentManager fragments = controller.get().getSupportFragmentManager();
            runUntil(() -> fragments.findFragmentByTag("ExpireSoonFragment") != null);
            // The bubble is fetched again after the wait, since the lambda above only tests for
            // its presence.
            Fragment bubble = fragments.findFragmentByTag("ExpireSoonFragment");
            assertTrue(bubble instanceof ExpireSoonFragment);
            // An ending subscription without auto-renewal labels the bubble's button "Renew now".
            assertEquals("Renew now", ((TextView) bubble.requireView().findViewById(R.id.btnText)).getText().toString());

            bubble.requireView().findViewById(R.id.autorenewButtonContainer).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // the overlay's fade-out
            // The bubble is removed only after its fade-out, so removal is waited for after the
            // clock has been moved on.
            runUntil(() -> fragments.findFragmentByTag("ExpireSoonFragment") == null);
            // without a PKCE login the app asks to turn auto-renewal on
            AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(question.isShowing());
            assertEquals("Turn on auto-renewal for your subscription?",
                ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        }
    }

    @Test
    public void losingTheNetworkShowsTheNoNetworkScreenUntilItIsBack() throws Exception {
        startLoggedIn("active@mail.example", "Active-Pass-1");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            FragmentManager fragments = activity.getSupportFragmentManager();
            runUntil(() -> fragments.findFragmentByTag("MainScreen") != null);
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            // The network is kept so the same one can be offered back to the callbacks below.
            Network network = connectivity.getActiveNetwork();

            // Each registered network callback receives the loss, as when the host drops its
            // network.
            for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
                callback.onLost(network);
            }
            // idleFor moves the main looper's clock on by three seconds, so messages delayed up to
            // then run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the main screen's countdown
            Fragment noNetwork = fragments.findFragmentByTag("NoNetwork");
            assertTrue(noNetwork instanceof NoNetworkFragment && noNetwork.isVisible());
            ImageView map = noNetwork.requireView().findViewById(R.id.backgroundMapImage);
            assertEquals(R.drawable.world_map, shadowOf(map.getDrawable()).getCreatedFromResId()); // streaming mode off
            // Back is dispatched through the activity's OnBackPressedDispatcher, as the system
            // back button would be.
            activity.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("Back is ignored", noNetwork.isVisible());

            for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
                // The same network becomes available again for each registered callback.
                callback.onAvailable(network);
            }
            // 200 ms of looper time is enough for the no-network screen to be removed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertNull(fragments.findFragmentByTag("NoNetwork"));
        }
    }

    @Test
    public void theStreamingTabConnectsACountryThroughThePlatformVpn() throws Exception {
        startLoggedIn("active@mail.example", "Active-Pass-1");
        // FastVpnService is bound by intent, so the platform VPN path gets this test's service
        // instance.
        Intent bind = new Intent(app, FastVpnService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), host(FastVpnService.class).onBind(bind));
        VpnManager vpnManager = app.getSystemService(VpnManager.class);
        // Shadow.extract gives the VpnManager's shadow, through which provisioning answers are
        // set.
        ShadowVpnManager platformVpn = Shadow.extract(vpnManager);
        Intent consent = new Intent().setClassName("com.android.vpndialogs", "com.android.vpndialogs.PlatformVpnConfirmDialog");
        platformVpn.setProvisionVpnProfileResult(consent); // the user has not allowed the app's VPN profile yet
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("MainScreen") != null
                && MainApplication.Companion.getInstance().getVpnSdk().isLoggedIn()
                && activity.findViewById(R.id.locationContainer).getVisibility() == View.VISIBLE);

            activity.findViewById(R.id.locationContainer).performClick();
            runUntil(() -> activity.findViewById(R.id.streamingLocations) != null);
            activity.findViewById(R.id.streamingLocations).performClick();
            tapLocation(activity, "Japan"); // its server's name does not resolve
            // A location whose server name does not resolve ends as "Connection failed" without
            // provisioning a profile.
            runUntil(() -> "Connection failed".equals(text(activity, R.id.statusText)));
            assertNull(ShadowPlatformVpnManager.getProfile());

            activity.findViewById(R.id.locationContainer).performClick();
            tapLocation(activity, "United Kingdom");
            // The consent intent returned by provisioning is started for a result, as the system
            // dialog would be shown.
            runUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
            assertEquals(consent, shadowOf(activity).getNextStartedActivityForResult().intent);
            // Provisioning is made to succeed before the result arrives, so the retry after
            // consent needs no further dialog.
            platformVpn.setProvisionVpnProfileResult(null);
            // RESULT_OK for the consent intent is the user allowing the VPN profile.
            shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, null);
            runUntil(() -> "Connected".equals(text(activity, R.id.statusText)));
            Ikev2VpnProfile profile = ShadowPlatformVpnManager.getProfile();
            // The provisioned IKEv2 profile uses the server address and the account's VPN username
            // and password.
            assertEquals("localhost active@mail.example Active-Pass-1", profile.getServerAddr() + " " + profile.getUsername() + " " + profile.getPassword());
            assertEquals("United Kingdom", text(activity, R.id.countryName));

            activity.findViewById(R.id.btnConnect).performClick();
            runUntil(() -> "Connect".equals(text(activity, R.id.btnText)));
            // After the disconnect FastVpnService no longer reports its network as connected.
            assertFalse(FastVpnService.Companion.isNetworkConnected());
            // The state is compared by reference, so any new state object ends the wait.
            VpnProfileState stopped = vpnManager.getProvisionedVpnProfileState();
            runUntil(() -> vpnManager.getProvisionedVpnProfileState() != stopped); // the service's onLost stops it again 2 s later, not in the next test
        }
    }

    /** A saved login of the account (the wrapper's code exchange of a web login) and the process started again. */
    private static void startLoggedIn(String username, String password) throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL(base + "/connect/authorize?response_type=code"
            + "&client_id=YOUR_CLIENT_ID&redirect_uri=http:%2F%2Flocalhost%2Fsso").openConnection();
        // Redirects are not followed, so the Location header of the server's answer can be read.
        page.setInstanceFollowRedirects(false);
        page.setRequestMethod("POST");
        page.setDoOutput(true);
        try (OutputStream out = page.getOutputStream()) {
            out.write(("username=" + username + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        // Everything after the first "code=" in the Location header is taken as the code.
        String code = page.getHeaderField("Location").split("code=")[1];
        // blockingFirst waits on the test thread for the exchange's first result, so the login is
        // ready before it is stored.
        ExchangeCodeResult login = WrapperService.Companion.createService().exchangeCode(code).blockingFirst();
        login.setAuthType("vendor.example");
        // Stored in the application's companion, from which onCreate below restores it.
        MainApplication.Companion.setExchangeCodeResult(login);
        // Rerunning onCreate on the same application instance plays the process start with this
        // saved login.
        MainApplication.Companion.getInstance().onCreate();
    }

    /** Launches the app to its main screen, whose button connects; what is checked must hold while connected; the button disconnects. */
    private void connectAndDisconnect(Callable<Boolean> whileConnected) throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = launchConnected(controller);
            // The check runs while the connection is up, before the button disconnects it.
            assertTrue(whileConnected.call());
            activity.findViewById(R.id.btnConnect).performClick();
            // The test waits until the button reads "Connect" again, so no connection is left
            // running when the activity closes.
            runUntil(() -> "Connect".equals(text(activity, R.id.btnText)));
        }
    }

    /** Waits for the launched app's main screen and connects with its button. */
    private MainActivity launchConnected(ActivityController<MainActivity> controller) throws InterruptedException {
        MainActivity activity = controller.get();
        // The SDK login must be complete as well as the main screen shown, or the button's connect
        // could start before the account is ready.
        runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("MainScreen") != null
            && MainApplication.Companion.getInstance().getVpnSdk().isLoggedIn());
        activity.findViewById(R.id.btnConnect).performClick();
        // runUntil delivers the engine start that the click causes, which the "Connected" status
        // depends on.
        runUntil(() -> "Connected".equals(text(activity, R.id.statusText)));
        return activity;
    }

    /** The replacement server's live record of the account. */
    private static JsonObject account(String username) throws Exception {
        // The private "accounts" field of the server is read by reflection; the JsonObject
        // returned is the server's own, not a copy.
        Field accounts = ApiReplacementServer.class.getDeclaredField("accounts");
        accounts.setAccessible(true);
        // orElseThrow fails the test when the server holds no account with that username.
        return ((JsonObject) accounts.get(server)).getAsJsonArray("accounts").asList().stream().map(JsonElement::getAsJsonObject)
            .filter(account -> account.get("username").getAsString().equals(username)).findFirst().orElseThrow();
    }

    private static String text(MainActivity activity, int id) {
        // The view with the id is cast to TextView and its current text returned.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row of the open locations list that shows this name, once it is there. */
    private void tapLocation(MainActivity activity, String name) throws InterruptedException {
        // A one-element array gives the lambda a slot it can write, since captured locals must be
        // effectively final.
        TextView[] row = new TextView[1];
        runUntil(() -> {
            RecyclerView list = activity.findViewById(R.id.recyclerLocationView);
            // The list is absent until the locations screen is added, so the wait goes on.
            if (list == null) {
                return false;
            }
            // Laying the list out at 1080 by 4000 pixels creates the row views whose texts are
            // compared.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView shown = list.getChildAt(i).findViewById(R.id.locationName);
                // contentEquals compares the name with the row's CharSequence; when several rows
                // match, the last one is kept.
                row[0] = name.contentEquals(shown.getText()) ? shown : row[0];
            }
            return row[0] != null;
        });
        // The click happens after the wait, on the main thread, on the row found.
        row[0].performClick();
    }

    private Service host(Class<? extends Service> engine) {
        // computeIfAbsent creates each engine once per test; Robolectric.setupService builds the
        // service and runs its onCreate.
        return engines.computeIfAbsent(engine, created -> Robolectric.setupService(engine));
    }

    /** Idles the main looper and hands each service start the SDK makes to its engine, until the condition holds. */
    private void runUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 20 seconds of wall-clock time from the first check.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedService removes the start it returns, so each start is handled at most
            // once.
            Intent start = shadowOf(app).getNextStartedService();
            // Starts with the OpenVPN START_SERVICE action are dropped: that engine was already
            // bound in networkAndEngines.
            if (start == null || "de.blinkt.openvpn.START_SERVICE".equals(start.getAction())) {
                Thread.sleep(20);
                continue;
            }
            // A start is matched to an engine by its component's class name; a start for any other
            // component is taken and not delivered.
            for (Class<? extends Service> engine : List.of(VPNModuleOpenVPNService.class, StrongSwanService.class, BackendVpnService.class, FastVpnService.class)) {
                if (start.getComponent().getClassName().equals(engine.getName())) {
                    // Delivered with flags 0 and start id 1, as the first start of that service.
                    host(engine).onStartCommand(start, 0, 1);
                }
            }
        }
        // A last idle runs main-thread work posted by the step that made the condition true,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
