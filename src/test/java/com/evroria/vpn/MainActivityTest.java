/*
 * Runs the app end to end under Robolectric, from MainActivity's start, against one
 * ApiReplacementServer per class, whose base URL reaches the SDK through the
 * SdkConfig.HOST_PROPERTY system property set before any activity is built. Each test builds the
 * activity with an ActivityController, steers it through the web login, sign-up, a saved login, a
 * saved theme, an OAuth restore or analytics, and asserts which tagged fragment is visible. Login
 * and sign-up forms are posted straight to the server over HttpURLConnection to get the redirect
 * code, which is then handed to the SsoFragment's WebViewClient as the redirect a browser would
 * have followed. Network and SDK work runs off the main thread, so waitFor idles the main looper
 * and polls until a condition holds or 20 seconds pass.
 */
package com.evroria.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.sso.SsoFragment;

import androidkeystore.AndroidKeyStoreProvider;

import com.cyvano.vpn.sdk.config.SdkConfig;
import com.evroria.vpn.domain.model.spaceshipauth.AccessTokenResponse;
import com.evroria.vpn.domain.model.spaceshipauth.AuthTokenManager;
import com.evroria.vpn.fragments.mainscreen.MainScreenFragment;
import com.evroria.vpn.fragments.settings.SettingsGeneralScreenFragment.AppearanceType;
import com.evroria.vpn.fragments.welcome.WelcomeFragment;
import com.evroria.vpn.network.ExchangeCodeResult;
import com.evroria.vpn.network.WrapperService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import server.ApiReplacementServer;

/** The app from its launch: MainActivity in MainApplication, against the API replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One server instance serves every test in the class: it is created in startHost and stopped
     * in stopHost.
     */
    private static ApiReplacementServer server;
    private static String base;

    @BeforeClass
    public static void startHost() throws Exception {
        server = new ApiReplacementServer();
        // start returns the base URL that the tests compare page URLs against and that the SDK
        // gets through the system property.
        base = server.start();
        // Set in @BeforeClass, before any MainActivity or MainApplication startup in this class
        // reads the host.
        System.setProperty(SdkConfig.HOST_PROPERTY, base);
        // Security.addProvider does nothing and returns -1 when a provider of that name is already
        // installed; the check keeps an existing one in place.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    @AfterClass
    public static void stopHost() {
        // Runs once after every test of the class has finished.
        server.stop();
    }

    /** The host's network: Wi-Fi with internet. */
    @Before
    public void network() {
        // Robolectric resets shadow state between tests, so the Wi-Fi-with-internet capabilities
        // are set again before each one.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Capabilities are attached to the active network the shadow ConnectivityManager reports,
        // which is the network the app queries.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @Test
    public void freshStartShowsWelcome() {
        // setup() takes the activity through create, start, resume and visible; try-with-resources
        // closes the controller, which destroys the activity at the end.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            // Idling runs the fragment transactions posted during setup, so the welcome fragment
            // is attached before its visibility is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertShown(controller.get(), "welcomeFragment", WelcomeFragment.class);
            // Without an exchanged login the application holds no ExchangeCodeResult.
            assertNull(MainApplication.Companion.getExchangeCodeResult());
        }
    }

    @Test
    public void webLoginExchangesTheCodeLogsInToTheSdkAndShowsTheMainScreen() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            // openWebView clicks the given Welcome button and returns the SsoFragment that
            // replaced Welcome.
            SsoFragment login = openWebView(activity, R.id.loginButton);
            WebView webView = login.requireView().findViewById(R.id.webview);
            // The shadow WebView records the URL it was asked to load instead of loading it.
            String page = shadowOf(webView).getLastLoadedUrl();
            // The assertion message is the loaded URL itself, so a failure shows where the web
            // view actually went.
            assertTrue(page, page.startsWith(base + "/connect/authorize?"));

            // The shadow WebView follows no redirects, so the server's redirect with the fresh
            // code is delivered to the app's WebViewClient by hand.
            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "http://localhost/sso?code=" + signIn(page, "active@mail.example", "Active-Pass-1"));

            MainApplication app = MainApplication.Companion.getInstance();
            // Both conditions are polled together: the main screen fragment appears on the main
            // thread while the SDK login completes on another thread.
            waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MainScreen") != null
                && app.getVpnSdk().isLoggedIn());
            // MainApplication keeps the exchanged login in its companion, which is where the
            // saved-login test later plants one.
            ExchangeCodeResult result = MainApplication.Companion.getExchangeCodeResult();
            assertEquals("active", result.getNickname());
            assertNotNull(result.getVpnUsername());
            // The SDK's account e-mail equals the VPN username from the exchange, so the SDK
            // logged in with the credentials the code exchange returned.
            assertEquals(result.getVpnUsername(), app.getVpnSdk().getVpnAccountInfo().getAccountEmail());
            assertShown(activity, "MainScreen", MainScreenFragment.class);

            // the location row opens the list of the locations the SDK fetched
            View location = activity.findViewById(R.id.locationContainer);
            // The row may still be hidden right after the main screen appears, so it is waited for
            // before clicking.
            waitFor(() -> location.getVisibility() == View.VISIBLE);
            location.performClick();
            waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("LocationsList") != null);
            RecyclerView list = activity.findViewById(R.id.recyclerLocationView);
            // The adapter is set and filled asynchronously; both null and an empty list keep the
            // wait going.
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            // The list starts with "Best available" and then the server's locations as "Country :
            // City"; texts reads only laid-out rows, so all seven must fit its 4000-pixel layout.
            assertEquals(List.of("Best available", "Australia : Sydney", "Canada : Toronto", "Germany : Frankfurt",
                "Japan : Tokyo", "United Kingdom : London", "United States : New York"), texts(list, R.id.locationName));
        }
    }

    @Test
    public void aSavedLoginStartsOnTheMainScreen() throws Exception {
        ExchangeCodeResult login = new ExchangeCodeResult();
        login.setNickname("active");
        login.setAccessToken("saved-token");
        login.setVpnUsername("active@mail.example");
        login.setVpnPassword("Active-Pass-1");
        // The login is stored in the application's companion, from which the onCreate below reads
        // it back.
        MainApplication.Companion.setExchangeCodeResult(login);
        // the process starts again: the application reads the saved (encrypted) login back
        MainApplication.Companion.getInstance().onCreate();
        // The restore is checked before any activity exists, so the following launch depends only
        // on what startup restored.
        assertEquals("active", MainApplication.Companion.getExchangeCodeResult().getNickname());

        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MainScreen") != null);
            assertShown(activity, "MainScreen", MainScreenFragment.class);
            // The saved login sends the app straight to the main screen; Welcome is never added.
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("welcomeFragment"));
            // The SDK logged in at startup from the saved VPN username and password, without any
            // web login in this test.
            assertTrue(MainApplication.Companion.getInstance().getVpnSdk().isLoggedIn());
        }
    }

    @Test
    public void aRefusedCodeShowsTheErrorAndStaysOnWelcome() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            SsoFragment login = openWebView(activity, R.id.loginButton);
            WebView webView = login.requireView().findViewById(R.id.webview);
            // "not-a-code" was never issued by the server, so the app's code exchange is refused.
            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://localhost/sso?code=not-a-code");

            // The toast is posted after the failed exchange returns on another thread.
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("The login code is unknown, used or expired, please log in again", ShadowToast.getTextOfLatestToast());
            assertShown(activity, "welcomeFragment", WelcomeFragment.class);
            // A refused exchange leaves no login stored in the application.
            assertNull(MainApplication.Companion.getExchangeCodeResult());
        }
    }

    @Test
    public void aSavedDarkThemeIsAppliedAtTheNextStart() {
        MainApplication app = MainApplication.Companion.getInstance();
        // saveCurrentTheme takes the appearance's index; rerunning onCreate then applies the saved
        // theme at startup.
        app.getSettingsManager().saveCurrentTheme(AppearanceType.DARK.getIndex());
        app.onCreate();
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            // Masking with UI_MODE_NIGHT_MASK isolates the night bits from the UI mode type bits,
            // so UI_MODE_NIGHT_YES means the activity runs with dark resources.
            assertEquals(Configuration.UI_MODE_NIGHT_YES,
                controller.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        } finally {
            // AppCompatDelegate's default night mode is static for the whole process, so it is
            // reset in finally even when the assertion fails.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    @Test
    public void aSavedOAuthLoginIsRestoredAtTheNextStartAndItsRequestsAreAccepted() throws Exception {
        // the OAuth2 login: the login page's code for tokens, which the app exchanges for the login it saves
        String redirect = URLEncoder.encode(AuthTokenManager.redirectUri, StandardCharsets.UTF_8);
        // Posting the credentials to the authorize endpoint answers with a redirect whose Location
        // header carries the authorization code.
        String location = submit(base + "/connect/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri="
            + redirect, "active@mail.example", "Active-Pass-1").getHeaderField("Location");
        // split("code=")[1] keeps everything after the first "code="; the token endpoint is posted
        // with the authorization_code grant, the same client id and redirect, and answers with
        // JSON tokens.
        JsonObject tokens = JsonParser.parseString(new String(post(base + "/connect/token", "grant_type=authorization_code"
            + "&client_id=YOUR_CLIENT_ID&redirect_uri=" + redirect + "&code=" + location.split("code=")[1])
            .getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        // The tokens are wrapped with a 3600-second lifetime and type "Bearer"; the callback
        // returns Unit.INSTANCE because the Kotlin function type it implements expects a Unit
        // result.
        AuthTokenManager.INSTANCE.requestTokenExchange(new AccessTokenResponse(tokens.get("refresh_token").getAsString(),
            "openid", tokens.get("id_token").getAsString(), 3600, tokens.get("access_token").getAsString(), "Bearer"),
            saved -> Unit.INSTANCE);
        // The token exchange finishes asynchronously and ends with MainApplication holding the
        // saved login.
        waitFor(() -> MainApplication.Companion.getExchangeCodeResult() != null);

        // the process starts again: nothing in memory but what the application restores
        AuthTokenManager.INSTANCE.clearSession();
        // The flag is cleared so the wait below passes only after a notifications request made by
        // this restart is answered.
        WrapperService.Companion.setNewNotificationsAvailable(false);
        MainApplication.Companion.getInstance().onCreate();
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            // the start's notifications request carries the OAuth token and is answered
            waitFor(() -> WrapperService.Companion.isNewNotificationsAvailable()
                && controller.get().getSupportFragmentManager().findFragmentByTag("MainScreen") != null);
            assertShown(controller.get(), "MainScreen", MainScreenFragment.class);
        } finally {
            // AuthTokenManager.INSTANCE is a single shared object, so its session is cleared even
            // when the test fails, keeping it out of later tests.
            AuthTokenManager.INSTANCE.clearSession();
        }
    }

    @Test
    public void createAccountSignsUpAtTheServerAndShowsTheMainScreen() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            // The create-account button opens the sign-up page in the same web view fragment as
            // the login.
            WebView webView = openWebView(activity, R.id.createAccountButton).requireView().findViewById(R.id.webview);
            String page = shadowOf(webView).getLastLoadedUrl();
            // The sign-up page is served under /auth/sso/signup with a returnUrl, unlike the
            // login's /connect/authorize.
            assertTrue(page, page.startsWith(base + "/auth/sso/signup?returnUrl="));
            // a taken e-mail and an empty password are refused
            assertEquals(409, submit(page, "active@mail.example", "Other-Pass-5").getResponseCode());
            assertEquals(400, submit(page, "new@mail.example", "").getResponseCode());

            // signIn posts the sign-up form with a new e-mail and returns the code from its 302
            // redirect, which the app then exchanges as after a login.
            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "http://localhost/sso?code=" + signIn(page, "new@mail.example", "New-Pass-4"));

            MainApplication app = MainApplication.Companion.getInstance();
            waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MainScreen") != null
                && app.getVpnSdk().isLoggedIn());
            // The SDK account is the newly signed-up e-mail, so the server created the account and
            // the exchange logged into it.
            assertEquals("new@mail.example", app.getVpnSdk().getVpnAccountInfo().getAccountEmail());
            assertShown(activity, "MainScreen", MainScreenFragment.class);
        }
    }

    @Test
    public void theServerHoldsTheAnalyticsEventsTheAppSentWithItsVersion() throws Exception {
        // the Welcome screen is tracked; leaving the app flushes the analytics
        Robolectric.buildActivity(MainActivity.class).setup().close();
        JsonPrimitive welcome = new JsonPrimitive("Show Welcome Screen");
        // JsonPrimitive equality compares the string value, so this matches a record whose "event"
        // field is that text.
        waitFor(() -> server.analytics().asList().stream().anyMatch(r -> welcome.equals(r.getAsJsonObject().get("event"))));

        JsonObject properties = server.analytics().asList().stream().map(JsonElement::getAsJsonObject)
            .filter(r -> welcome.equals(r.get("event"))).findFirst().get().getAsJsonObject("properties");
        // The event's properties carry the token the app is built with and its version string, so
        // the app attached both to what it sent.
        assertEquals("YOUR_MIXPANEL_TOKEN", properties.get("token").getAsString());
        assertEquals("5.0.3", properties.get("$app_version_string").getAsString());
    }

    /** Welcome's log-in or create-account button: the web login or sign-up opens in its place. */
    private static SsoFragment openWebView(MainActivity activity, int button) {
        // The first idle attaches the welcome fragment; the click posts a fragment transaction
        // that the second idle commits.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment welcome = activity.getSupportFragmentManager().findFragmentByTag("welcomeFragment");
        welcome.requireView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // assertShown checks the type and visibility before the cast to SsoFragment.
        return (SsoFragment) assertShown(activity, "webViewFragment", SsoFragment.class);
    }

    /** Posts a form, as a browser does, without following the redirect. */
    private static HttpURLConnection post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // With redirects not followed, the caller can read the 302 status and its Location header
        // instead of the redirect target's page.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Closing the output stream finishes the body; the request's answer is read only when the
        // caller asks for the status or a header.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }

    /** Posts the login or sign-up form of the page, as a user would. */
    private static HttpURLConnection submit(String page, String username, String password) throws Exception {
        // Both values are URL-encoded for the form body, so for example "@" is sent as "%40".
        return post(page, "username=" + URLEncoder.encode(username, StandardCharsets.UTF_8) + "&password="
            + URLEncoder.encode(password, StandardCharsets.UTF_8));
    }

    /** Submits the form of the page the web view opened; returns the code it redirects with. */
    private static String signIn(String page, String username, String password) throws Exception {
        HttpURLConnection connection = submit(page, username, password);
        // A successful login or sign-up answers with a 302 redirect rather than a page.
        assertEquals(302, connection.getResponseCode());
        String location = connection.getHeaderField("Location");
        assertTrue(location, location.startsWith("http://localhost/sso?code="));
        return location.substring("http://localhost/sso?code=".length()).split("&")[0];
    }

    /** The given text view of each row the list has laid out. */
    private static List<String> texts(RecyclerView list, int id) {
        // A RecyclerView creates child views only when laid out; an exact 1080 by 4000 measure and
        // layout creates the rows that fit, and rows beyond 4000 pixels would be missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static Fragment assertShown(MainActivity activity, String tag, Class<?> type) {
        // findFragmentByTag returns null when no fragment has the tag, and the message then prints
        // "null".
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // isInstance(null) is false, so a missing fragment fails the assertion before isVisible is
        // ever called on it.
        assertTrue(tag + " is " + fragment, type.isInstance(fragment) && fragment.isVisible());
        return fragment;
    }

    /** Runs the main looper until the condition holds; the app's network and SDK work runs on other threads. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 20 seconds of wall-clock time from the first check.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked before each round, so a condition that never holds fails
            // with "timed out" instead of hanging the run.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives the app's background threads time to finish work whose results are
            // posted to the main looper.
            Thread.sleep(20);
        }
        // A last idle runs main-thread work posted by the step that made the condition true, so
        // the caller's assertions see the settled UI.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
