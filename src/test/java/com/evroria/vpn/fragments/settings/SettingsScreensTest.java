/*
 * Runs the settings screens of MainActivity under Robolectric against an ApiReplacementServer
 * shared by the whole class. startHost starts the server, points SdkConfig.HOST_PROPERTY at it and
 * registers the in-memory AndroidKeyStore provider. Before each test, start reports Wi-Fi with
 * internet and saves a web login on MainApplication. Each test then calls launch, in one case
 * after altering that login, and moves between screens with open, tap and confirm, each of which
 * runs the main looper. waitFor polls for results that arrive from background threads, and request
 * lets a test read or change server state as the same logged-in account.
 */
package com.evroria.vpn.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidkeystore.AndroidKeyStoreProvider;

import com.cyvano.vpn.sdk.config.SdkConfig;
import com.evroria.vpn.MainActivity;
import com.evroria.vpn.MainApplication;
import com.evroria.vpn.R;
import com.evroria.vpn.UntrustedNetworkCheckerService;
import com.evroria.vpn.fragments.welcome.WelcomeFragment;
import com.evroria.vpn.network.ExchangeCodeResult;
import com.evroria.vpn.network.WrapperService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import server.ApiReplacementServer;

/** The settings screens, opened from the main screen's settings button with a saved login, against the API replacement server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Static because startHost and stopHost are static and run once for the whole class; every
     * test and webLogin use this one server.
     */
    private static ApiReplacementServer server;
    private static String base;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @BeforeClass
    public static void startHost() throws Exception {
        server = new ApiReplacementServer();
        base = server.start();
        System.setProperty(SdkConfig.HOST_PROPERTY, base);
        // The app's keys are made and read through the provider named "AndroidKeyStore", which the
        // JVM here lacks. It is added only when no provider of that name is registered.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    @AfterClass
    public static void stopHost() {
        server.stop();
        // Clearing the property keeps later test classes in the same JVM from reaching the stopped
        // server.
        System.clearProperty(SdkConfig.HOST_PROPERTY);
    }

    /** Wi-Fi with internet; the active account logged in through the web login. */
    @Before
    public void start() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The active network reports internet over Wi-Fi. joinWiFi later reads these capabilities
        // back and adds an SSID to them.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);

        // The login is saved before the activity exists, so launch starts the app already signed
        // in. webLogin needs base, which startHost has set by then.
        MainApplication.Companion.setExchangeCodeResult(webLogin("active@mail.example", "Active-Pass-1"));
    }

    private void launch() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // setup takes the activity through create, start and resume, but the main screen fragment
        // is waited for by its tag.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MainScreen") != null);
    }

    @After
    public void finish() {
        // JUnit makes a new instance per test, so controller stays null when start or launch
        // failed before the activity was built.
        if (controller != null) {
            controller.close();
        }
    }

    @Test
    public void signOutReturnsToWelcome() throws Exception {
        launch();
        Fragment account = open(openSettings(), R.id.accountContainer, "settingsAccountFragment");
        tap(account, R.id.btnSignOut);
        // confirm presses the positive button of the most recent dialog, so sign-out has to open
        // its confirmation dialog first.
        confirm();

        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("welcomeFragment") != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("welcomeFragment") instanceof WelcomeFragment);
        // The saved login is gone after sign-out. The next test's start saves a new one.
        assertNull(MainApplication.Companion.getExchangeCodeResult());
    }

    @Test
    public void renewTurnsAutoRenewalOnAtTheServer() throws Exception {
        launch();
        // Auto-renewal is turned off at the server with the saved login's headers before the
        // screen loads, so the screen starts at OFF.
        post("/api/v1/subscription/autorenew", "autorenewal=false");
        Fragment account = open(openSettings(), R.id.accountContainer, "settingsAccountFragment");
        Fragment subscription = open(account, R.id.subscriptionInfoContainer, "settingsSubscriptionFragment");
        // The label comes from the server asynchronously, so it is polled rather than read once.
        waitFor(() -> text(subscription, R.id.autoRenewalText).equals("OFF"));

        tap(subscription, R.id.renewSubscriptionButton);
        confirm();

        waitFor(() -> text(subscription, R.id.autoRenewalText).equals("ON"));
        assertEquals(View.GONE, subscription.requireView().findViewById(R.id.renewSubscriptionButton).getVisibility());
        // The server's own subscription is read back, so the test checks that the change reached
        // the server and not only the label.
        assertTrue(get("/api/v1/subscription").getAsJsonObject("active_subscription").get("autorenewal").getAsBoolean());
    }

    @Test
    public void notificationsInboxListsTheServerNotificationsAndClearsTheNewFlag() throws Exception {
        launch();
        // The flag is set before settings open, so the badge is shown when the screen is built.
        WrapperService.Companion.setNewNotificationsAvailable(true);
        Fragment settings = openSettings();
        assertEquals(View.VISIBLE, settings.requireView().findViewById(R.id.notificationsBadge).getVisibility());

        Fragment inbox = open(settings, R.id.notificationsContainer, "settingsNotificationsFragment");
        RecyclerView list = inbox.requireView().findViewById(R.id.recyclerNotificationsView);
        // The test expects the server to list three notifications for this account. Opening the
        // inbox clears the new-notifications flag.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertFalse(WrapperService.Companion.isNewNotificationsAvailable());
        assertEquals(View.GONE, inbox.requireView().findViewById(R.id.stateView).getVisibility());
    }

    @Test
    public void aProblemReportIsSentFromTheLoginError() throws Exception {
        // A wrong VPN password on the saved login makes the main screen show its login error once
        // launched.
        MainApplication.Companion.getExchangeCodeResult().setVpnPassword("Wrong-Pass-0");
        launch();
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("MainScreen");
        waitFor(() -> main.requireView().findViewById(R.id.fragment_login_error).getVisibility() == View.VISIBLE);

        TextView here = main.requireView().findViewById(R.id.errorSecondOption);
        ((Spanned) here.getText()).getSpans(0, here.length(), ClickableSpan.class)[0].onClick(here);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) main.requireView().findViewById(R.id.problemReportUserEmail)).setText("active@mail.example");
        tap(main, R.id.sendProblemReport);

        waitFor(() -> main.requireView().findViewById(R.id.problemReportThirdStepContainer).getVisibility() == View.VISIBLE);
        // The message field is emptied once the report is sent.
        assertEquals("", text(main, R.id.problemReportUserMessage));
    }

    @Test
    public void dataUsageResetShowsZeroAndStaysResetWhenReopened() throws Exception {
        launch();
        MainApplication app = MainApplication.Companion.getInstance();
        // Usage values are saved as strings of bytes before the screen opens.
        app.getSettingsManager().saveLastDownloadValue("5000");
        app.getSettingsManager().saveLastUploadValue("2048");
        Fragment settings = openSettings();
        Fragment usage = open(settings, R.id.logDetailsContainer, "settingsDataUsageFragment");
        // 5000 / 1024 = 4.88 KB, and 2048 / 1024 = 2.00 KB.
        assertEquals("4.88 KB", text(usage, R.id.bytesInValue));
        assertEquals("2.00 KB", text(usage, R.id.bytesOutValue));

        tap(usage, R.id.trashImageButton);
        confirm();

        // Right after the reset the screen shows "0 KB".
        assertEquals("0 KB", text(usage, R.id.bytesInValue));
        assertEquals("0 KB", text(usage, R.id.bytesOutValue));

        tap(usage, R.id.backArrowContainer);
        usage = open(settings, R.id.logDetailsContainer, "settingsDataUsageFragment");
        // When the screen is reopened it shows a bare "0", so the reset value was saved and not
        // only drawn.
        assertEquals("0", text(usage, R.id.bytesInValue));
        assertEquals("0", text(usage, R.id.bytesOutValue));
    }

    @Test
    public void dataUsageAboveTwoGigabytesIsShown() throws Exception {
        launch();
        // 3,000,000,000 bytes is more than Integer.MAX_VALUE (2,147,483,647), and 3,000,000,000 /
        // 1024³ = 2.794, which shows as "2.79 GB".
        MainApplication.Companion.getInstance().getSettingsManager().saveLastDownloadValue("3000000000");
        Fragment usage = open(openSettings(), R.id.logDetailsContainer, "settingsDataUsageFragment");
        assertEquals("2.79 GB", text(usage, R.id.bytesInValue));
    }

    @Test
    public void theCurrentWiFiIsAddedToTheTrustedNetworksAndSaved() throws Exception {
        launch();
        // Fine and background location are granted and GPS is on before the Wi-Fi is joined and
        // the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        joinWiFi("Cafe");

        Fragment trusted = open(openGeneralSettings(), R.id.trustedNetworksContainer, "TrustedNetworks");
        // The SSID is shown in quotes, the form WifiInfo gives for an SSID that decodes as UTF-8.
        assertEquals("\"Cafe\"", text(trusted, R.id.networkName));
        tap(trusted, R.id.addToTrusted);

        assertTrue(MainApplication.Companion.getInstance().getSettingsManager().getTrustedWiFiListPref().contains("\"Cafe\""));
        // Once the current network is trusted, the row that offers to add it is hidden.
        assertEquals(View.GONE, trusted.requireView().findViewById(R.id.addCurrentNetworkContainer).getVisibility());
    }

    @Test
    public void aSplitTunnellingDomainIsCheckedAndSaved() throws Exception {
        launch();
        Fragment splitTunnelling = open(openGeneralSettings(), R.id.bririRaContainer, "BririRa");
        Fragment domains = open(splitTunnelling, R.id.hostnamesContainer, "SettingsBririRaDomainsFragment");
        EditText input = domains.requireView().findViewById(R.id.inputField);

        input.setText("example.com/login");
        // setText runs the field's text watchers, so a domain with a path is rejected at once and
        // the add button stays disabled.
        assertEquals("Enter a domain without a path.", text(domains, R.id.validationText));
        assertFalse(domains.requireView().findViewById(R.id.addButton).isEnabled());
        input.setText("example.com");
        tap(domains, R.id.addButton);

        // List.of with one element checks that the saved list holds exactly the added domain.
        assertEquals(List.of("example.com"),
            MainApplication.Companion.getInstance().getSettingsManager().getBririRaHostnamesIPsList());
        assertEquals(1, ((RecyclerView) domains.requireView().findViewById(R.id.domainsList)).getAdapter().getItemCount());
    }

    @Test
    public void aPortFromTheSdkIsChosenAndSaved() throws Exception {
        launch();
        Fragment general = openGeneralSettings();
        // The protocol ports are reached through the advanced segment of the general settings.
        tap(general, R.id.advancedSegment);
        open(general, R.id.container_openVPN_UDP, "settingsProtocolsScreenFragment");
        recreate(); // as on rotation: the UDP screen comes back
        // After recreate the old fragment belongs to the destroyed activity, so the screen is
        // looked up again by its tag.
        Fragment ports = activity.getSupportFragmentManager().findFragmentByTag("settingsProtocolsScreenFragment");
        RadioGroup group = ports.requireView().findViewById(R.id.radioGroup);
        // More than one radio button means ports have loaded and there is a choice besides the
        // first.
        waitFor(() -> group.getChildCount() > 1);

        // The last port is chosen, and its label, parsed as a number, must equal the saved UDP
        // port.
        RadioButton last = (RadioButton) group.getChildAt(group.getChildCount() - 1);
        last.performClick();

        assertEquals(Integer.parseInt(last.getText().toString()),
            MainApplication.Companion.getInstance().getSettingsManager().getUDPPortNumber());
    }

    @Test
    public void feedbackIsRefusedWithABadEmailThenSentAndTheStoreIsOffered() throws Exception {
        launch();
        Fragment help = open(openSettings(), R.id.getHelpContainer, "settingsGetHelpFragment");
        tap(help, R.id.sendFeedbackContainer);
        tap(help, R.id.happyFaceButton);
        ((EditText) help.requireView().findViewById(R.id.userMessage)).setText("Fast and simple");
        ((EditText) help.requireView().findViewById(R.id.userEmail)).setText("not-an-email");

        // "not-an-email" is refused, and the send button's label changes to "Resend".
        tap(help, R.id.sendFeedback);
        waitFor(() -> text(help, R.id.feedbackSendButtonLabel).equals("Resend"));

        ((EditText) help.requireView().findViewById(R.id.userEmail)).setText("active@mail.example");
        tap(help, R.id.sendFeedback);
        // After a successful send the label goes back to "Send feedback" and the message is
        // cleared.
        waitFor(() -> text(help, R.id.feedbackSendButtonLabel).equals("Send feedback"));
        assertEquals("", text(help, R.id.userMessage));
        // peekNextStartedActivity leaves the started intent in place, so getNextStartedActivity
        // can still take it for the check.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("https://play.google.com/store/apps/details?id=com.evroria.vpn",
            shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theUntrustedWiFiBubbleTrustsTheNetwork() throws Exception {
        launch();
        // Untrusted-network notifications are switched on before the Wi-Fi is joined, so joining
        // makes the bubble appear.
        MainApplication.Companion.getInstance().getSettings().setShowUntrustedNotifications(true);
        joinWiFi("Cafe");
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("UntrustedNetworkFragment") != null);
        recreate(); // as on rotation
        Fragment bubble = activity.getSupportFragmentManager().findFragmentByTag("UntrustedNetworkFragment");
        // The bubble's title ends with a newline and the quoted SSID.
        assertTrue(text(bubble, R.id.titleText).endsWith("\n\"Cafe\""));

        tap(bubble, R.id.trustBtnContainer);

        assertTrue(MainApplication.Companion.getInstance().getSettingsManager().getTrustedWiFiListPref().contains("\"Cafe\""));
    }

    @Test
    public void untrustedNetworkAlertsWaitForTheirPermissionsThenStartTheChecker() throws Exception {
        launch();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Fragment general = openGeneralSettings();
        // Tapping the switch opens the permission walk-through. With no location permission its
        // main button is disabled.
        Fragment walkThrough = open(general, R.id.untrustedNotificationsSwitch, "UntrustedNetworkPermissionsFragment");
        assertFalse(walkThrough.requireView().findViewById(R.id.mainActionButton).isEnabled());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // The permissions are granted while the walk-through is showing. The test pauses and
        // resumes the activity before tapping, and then expects the button to act.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        tap(walkThrough, R.id.mainActionButton);

        assertTrue(MainApplication.Companion.getInstance().getSettingsManager().getShowUntrustedNetworkNotificationsPref());
        // getNextStartedService returns the earliest started service not yet taken, so this
        // expects the checker to be the first one started.
        assertEquals(UntrustedNetworkCheckerService.class.getName(),
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    /** The system reports Wi-Fi with this SSID as the available network. */
    private static void joinWiFi(String ssid) {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        // The SSID is set as UTF-8 bytes on the capabilities of the active network, the ones start
        // set up.
        shadowOf(wifi).setTransportInfo(new WifiInfo.Builder().setSsid(ssid.getBytes(StandardCharsets.UTF_8)).build());
        // Only callbacks the app has registered by now are told, so this must run after launch.
        // Each callback gets the changed capabilities and then the network as available.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), wifi);
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        // Running the main looper delivers whatever the callbacks posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment openGeneralSettings() throws Exception {
        return open(openSettings(), R.id.settingsContainer, "generalSettingsFragment");
    }

    private Fragment openSettings() throws Exception {
        return open(activity.getSupportFragmentManager().findFragmentByTag("MainScreen"), R.id.settingsIcon, "settingsFragment");
    }

    /** Taps the view in the fragment and returns the screen that opens under the tag. */
    private Fragment open(Fragment from, int id, String tag) throws Exception {
        tap(from, id);
        // The tag is what the app gives the screen. The assertion message names it when the screen
        // is not visible.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        Fragment opened = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(tag, opened.isVisible());
        return opened;
    }

    /** The system recreates the activity with its fragments, as on rotation. */
    private void recreate() {
        controller.recreate();
        // controller.recreate builds a new activity, so the field is reassigned. Fragments the
        // test held before belong to the old activity.
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Fragment fragment, int id) {
        // performClick runs the view's listener, and running the looper then executes the work it
        // posted, such as fragment transactions.
        fragment.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    /** The web login's two requests: the login form, then the code exchange; returns the login the app saves. */
    private static ExchangeCodeResult webLogin(String username, String password) throws Exception {
        // The authorize URL with the form as body is POSTed without following redirects. Its
        // Location header holds the redirect to the encoded redirect_uri with the code.
        HttpURLConnection form = request(base + "/connect/authorize?response_type=code&client_id=YOUR_CLIENT_ID"
            + "&redirect_uri=http:%2F%2Flocalhost%2Fsso&scope=openid", "username=" + URLEncoder.encode(username, "UTF-8")
            + "&password=" + URLEncoder.encode(password, "UTF-8"));
        String code = form.getHeaderField("Location").split("code=")[1].split("&")[0];
        // The code is POSTed to exchange_code, and the JSON reply is parsed into the login the app
        // keeps.
        return new Gson().fromJson(read(request(base + "/api/v1/auth/exchange_code", "code=" + code)), ExchangeCodeResult.class);
    }

    private static JsonObject post(String path, String body) throws Exception {
        return new Gson().fromJson(read(request(base + path, body)), JsonObject.class);
    }

    private static JsonObject get(String path) throws Exception {
        // A null body leaves the method at GET.
        return new Gson().fromJson(read(request(base + path, null)), JsonObject.class);
    }

    /** A request as the logged-in app sends it (its X-NAMP-Token and X-NC-User); POST when there is a body. */
    private static HttpURLConnection request(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        // The headers are added only while a login is saved. Before the first login, or after
        // sign-out cleared it, requests go without them.
        ExchangeCodeResult login = MainApplication.Companion.getExchangeCodeResult();
        if (login != null) {
            connection.setRequestProperty("X-NAMP-Token", login.getAccessToken());
            connection.setRequestProperty("X-NC-User", login.getNickname());
        }
        if (body != null) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getResponseCode sends the request and reads the status, so the returned connection
        // already has its headers, such as Location.
        connection.getResponseCode();
        return connection;
    }

    private static String read(HttpURLConnection connection) throws Exception {
        // getInputStream throws for an HTTP error status, so a refused request fails the test
        // here.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Runs the main looper until the condition holds; the app's network work runs on other threads. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 20 seconds; past it the assertion fails with "timed out".
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives the app's background threads time to finish between runs of the
            // looper.
            Thread.sleep(20);
        }
        // A last run of the looper executes work posted by the step that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
