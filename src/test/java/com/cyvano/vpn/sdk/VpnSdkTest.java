/*
 * Exercises VpnSdk's account, server and geo calls against ApiReplacementServer, with a fresh SDK
 * from init before each test. await subscribes on the test thread and returns the last value or
 * rethrows the error, so each call finishes before the next line runs, and a login precedes every
 * call that needs a session. Some tests cast to VpnSdk to reach authInfo, sdkConfig and
 * getServers, either to force token expiry or to build a VpnStatusManager by hand. Persistence is
 * checked by creating a second SDK over the same application.
 */
package com.cyvano.vpn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyvano.vpn.core.VpnStatusManager;
import com.cyvano.vpn.core.configuration.VpnMaintenanceStatus;
import com.cyvano.vpn.core.connection.VpnMaintenance;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.http.api.error.LoginErrorThrowable;
import com.cyvano.vpn.http.interactor.store.StoreServers_Factory;
import com.cyvano.vpn.http.interactor.update.UpdateServers_Factory;
import com.cyvano.vpn.models.Server;
import com.cyvano.vpn.sdk.callback.ICallback;
import com.cyvano.vpn.sdk.config.SdkConfig;
import com.cyvano.vpn.sdk.di.VpnSdkModule;
import com.cyvano.vpn.sdk.model.VpnConnectionProtocolOptions;
import com.cyvano.vpn.sdk.model.VpnGeoData;
import com.cyvano.vpn.sdk.model.VpnLoginResponse;
import com.cyvano.vpn.sdk.model.VpnPop;
import com.cyvano.vpn.sdk.model.VpnPortOptions;
import com.cyvano.vpn.sdk.model.VpnProtocolOptions;
import com.cyvano.vpn.sdk.model.VpnServer;
import com.cyvano.vpn.sdk.sort.SortOrder;
import com.cyvano.vpn.sdk.sort.SortPop;
import com.cyvano.vpn.sdk.sort.SortPopOption;

import data.sqlite.DatabaseHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiReplacementServer;
import timber.log.Timber;

/** The SDK as the app drives it: VpnSdk.init, then the IVpnSdk calls, against the API replacement server. */
@RunWith(RobolectricTestRunner.class)
public class VpnSdkTest {
    private static final String USER = "active@mail.example";
    private static final String PASSWORD = "Active-Pass-1";
    private static ApiReplacementServer server;

    private Application app;
    private IVpnSdk sdk;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiReplacementServer();
        System.setProperty(SdkConfig.HOST_PROPERTY, server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void init() {
        app = RuntimeEnvironment.getApplication();
        sdk = newSdk("VpnSdkTest");
    }

    private IVpnSdk newSdk(String logTag) {
        return VpnSdk.Companion.init(app, new SdkConfig("Evroria", "1.0", logTag));
    }

    /** Subscribes on the calling thread and returns the last value, or throws the error. */
    @SuppressWarnings("unchecked")
    private static <T> T await(ICallback<?> callback) throws Throwable {
        Object[] value = new Object[1];
        Throwable[] error = new Throwable[1];
        callback.blockCurrentThread().subscribe(
                (Function1) next -> { value[0] = next; return Unit.INSTANCE; },
                (Function1) failure -> { error[0] = (Throwable) failure; return Unit.INSTANCE; });
        if (error[0] != null) {
            throw error[0];
        }
        return (T) value[0];
    }

    private List<VpnPop> pops() throws Throwable {
        // Sorted by name in ascending order, so index 3 is the fourth pop in that order.
        return await(sdk.fetchAllPops(new SortPop(SortPopOption.NAME, SortOrder.ASC)));
    }

    @Test
    public void initGivesALoggedOutDisconnectedSdk() {
        assertNotNull(sdk);
        assertFalse(sdk.isLoggedIn());
        // Right after init, the connection state is 0, isDisconnected is true and the label reads
        // "Disconnected".
        assertEquals(0, sdk.getConnectionState());
        assertTrue(sdk.isDisconnected());
        assertEquals("Disconnected", sdk.getVpnStateLabel());
    }

    @Test
    public void loginStoresTheSessionAndFillsServersAndProtocols() throws Throwable {
        // No pops are stored before the first login.
        assertTrue(pops().isEmpty());

        VpnLoginResponse response = await(sdk.loginWithUsername(USER, PASSWORD));

        assertNotNull(response);
        assertTrue(sdk.isLoggedIn());
        assertTrue(sdk.isTokenValid());
        assertEquals(USER, sdk.getVpnAccountInfo().getAccountEmail());
        List<String> names = new ArrayList<>();
        for (VpnPop pop : pops()) {
            names.add(pop.getName());
        }
        // With name-ascending sorting, pops().get(3) in the next line is gb-lon.
        assertEquals(List.of("au-syd", "ca-tor", "de-fra", "gb-lon", "jp-tyo", "us-nyc"), names);
        List<VpnServer> servers = await(sdk.fetchServersByPopDefault(pops().get(3)));
        assertEquals("gb-lon-001", servers.get(0).getName());
        // OpenVPN over UDP must offer at least one port once logged in.
        List<VpnPortOptions> ports = await(sdk.fetchAvailableVpnPortOptions(
                VpnProtocolOptions.PROTOCOL_UDP, VpnConnectionProtocolOptions.OPENVPN, true));
        assertFalse(ports.isEmpty());
    }

    /**
     * The expected exception comes from the annotation; the finally block checks that the SDK
     * stays logged out while that error propagates.
     */
    @Test(expected = LoginErrorThrowable.class)
    public void loginWithAWrongPasswordIsRefused() throws Throwable {
        try {
            await(sdk.loginWithUsername(USER, "wrong"));
        } finally {
            assertFalse(sdk.isLoggedIn());
        }
    }

    @Test
    public void refreshIssuesANewTokenAndFallsBackToLogin() throws Throwable {
        VpnSdk vpnSdk = (VpnSdk) sdk;
        await(sdk.loginWithUsername(USER, PASSWORD));
        String first = vpnSdk.authInfo.getAccessToken();
        // A valid token is answered from the store.
        await(sdk.refreshToken(USER, PASSWORD));
        assertEquals(first, vpnSdk.authInfo.getAccessToken());

        // A refresh expiry of 0 forces a real refresh, which must yield a different token.
        vpnSdk.authInfo.setRefreshExpiry(0L);
        await(sdk.refreshToken(USER, PASSWORD));
        String refreshed = vpnSdk.authInfo.getAccessToken();
        assertNotEquals(first, refreshed);

        // An unknown refresh token is refused, and the SDK logs in again.
        vpnSdk.authInfo.setRefreshExpiry(0L);
        // With an unknown session id, the refresh fails; the SDK then logs in again with the user
        // and password, giving yet another token that counts as valid.
        vpnSdk.authInfo.setSessionId("not-a-refresh-token");
        await(sdk.refreshToken(USER, PASSWORD));
        assertNotEquals(refreshed, vpnSdk.authInfo.getAccessToken());
        assertTrue(sdk.isTokenValid());
    }

    @Test
    public void logoutForgetsTheSession() throws Throwable {
        await(sdk.loginWithUsername(USER, PASSWORD));

        await(sdk.logout());

        assertFalse(sdk.isLoggedIn());
    }

    @Test
    public void maintenanceStatusFollowsTheScheduledTime() throws Throwable {
        VpnSdk vpnSdk = (VpnSdk) sdk;
        await(sdk.loginWithUsername(USER, PASSWORD));
        // A module over the SDK's own config opens the same database. The status manager is built
        // from the SDK's getServers and an UpdateServers made by the generated factories.
        VpnSdkModule module = new VpnSdkModule(app, vpnSdk.sdkConfig);
        DatabaseHolder database = module.provideDatabaseHelper(app, module.provideDatabase(), module.provideMigrationManager());
        VpnStatusManager statusManager = new VpnStatusManager(vpnSdk.getServers,
                UpdateServers_Factory.newInstance(database, StoreServers_Factory.createStoreServers(new ServerDao(), database), new ServerDao()));
        // Current time in seconds, the unit the scheduled times use. Cases: 0 gives ACTIVE, now +
        // 3600 gives IN_MAINTENANCE, now + 4 * 3600 = now + 14400 gives UPCOMING_MAINTENANCE.
        long now = System.currentTimeMillis() / 1000;

        assertStatus(VpnMaintenanceStatus.ACTIVE, statusManager, 0);
        assertStatus(VpnMaintenanceStatus.IN_MAINTENANCE, statusManager, now + 3600);
        assertStatus(VpnMaintenanceStatus.UPCOMING_MAINTENANCE, statusManager, now + 4 * 3600);
    }

    private static void assertStatus(VpnMaintenanceStatus expected, VpnStatusManager statusManager, long scheduled) {
        // The scheduled time is the fifth VpnServer argument. toBlocking().first() waits for the
        // first status emitted for that server.
        Server server = new VpnServer("gb-lon-001", "gb-lon", "198.51.100.21", false, scheduled, 0).toServer();
        assertEquals(new VpnMaintenance(expected, server), statusManager.getServerMaintenanceStatus(server).toBlocking().first());
    }

    @Test
    public void geoInfoIsTheLookupOfThePublicAddressWhileDisconnected() throws Throwable {
        // Looked up while no connection is up; latitude is compared within 1e-6.
        VpnGeoData geoData = await(sdk.fetchGeoInfo());

        assertEquals("203.0.113.77", geoData.getGeoIp());
        assertEquals("Amsterdam", geoData.getGeoCity());
        assertEquals("NL", geoData.getGeoCountryCode());
        assertEquals(52.3676, geoData.getGeoLatitude(), 1e-6);
    }

    @Test
    public void authInfoIsStoredEncryptedAndSurvivesANewSdk() throws Throwable {
        await(sdk.loginWithUsername(USER, PASSWORD));
        String token = ((VpnSdk) sdk).authInfo.getAccessToken();

        // A second SDK over the same application, which must read the stored session back.
        VpnSdk next = (VpnSdk) newSdk("VpnSdkTest");

        assertTrue(next.isLoggedIn());
        assertEquals(token, next.authInfo.getAccessToken());
        assertEquals(PASSWORD, next.authInfo.getUserPassword());
        // The credentials are kept only in encrypted form.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        // The password key must exist, yet no stored value in string form may contain the plain
        // password.
        assertTrue(preferences.getAll().containsKey("vpn:auth:user_password"));
        for (Object stored : preferences.getAll().values()) {
            assertFalse(String.valueOf(stored).contains(PASSWORD));
        }
    }

    @Test
    public void logsGoThroughTimberUnderTheConfiguredTag() throws Throwable {
        List<String> tags = new ArrayList<>();
        // Records the tag of each log line containing "Account Info Updated", a line the login
        // emits.
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                if (message.contains("Account Info Updated")) {
                    tags.add(tag);
                }
            }
        };
        Timber.plant(tree);
        try {
            // The SDK is created after planting, so its logs reach the tree. uproot in finally
            // keeps the tree from outliving this test.
            sdk = newSdk("LogTag");
            await(sdk.loginWithUsername(USER, PASSWORD));
        } finally {
            Timber.uproot(tree);
        }
        assertFalse(tags.isEmpty());
        // The first recorded tag must begin with the configured tag, and it serves as the failure
        // message.
        assertTrue(tags.get(0), tags.get(0).startsWith("LogTag"));
    }
}
