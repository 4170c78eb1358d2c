/*
 * Runs whole connections through VpnSdk under Robolectric. Before each test it logs in, subscribes
 * to the connect-state stream, and registers binders for the OpenVPN service and the strongSwan
 * state service. Engine services are created on first need and kept in one map per test instance,
 * so a bind and any later starts reach the same object. runUntil does the pumping: it idles the
 * main looper and hands each queued service start to its engine's onStartCommand until a condition
 * holds, and every wait for a state goes through it. Recorded states are cleared between cases and
 * collapsed into runs, to check the CONNECTING, CONNECTED, DISCONNECTED sequence.
 */
package com.cyvano.vpn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.cyvano.vpn.core.VpnResourceIds;
import com.cyvano.vpn.core.configuration.ApiAuthMode;
import com.cyvano.vpn.core.connection.exception.ExpiredWireGuardAccountException;
import com.cyvano.vpn.core.connection.exception.InvalidatedWireGuardAccountException;
import com.cyvano.vpn.loadbalance.NoServersAvailableException;
import com.cyvano.vpn.module.common.R;
import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService;
import com.cyvano.vpn.module.strongswan.api.service.StrongSwanService;
import com.cyvano.vpn.module.strongswan.api.service.VPNModuleStrongSwanVpnStateService;
import com.cyvano.vpn.sdk.callback.ICallback;
import com.cyvano.vpn.sdk.config.SdkConfig;
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration;
import com.cyvano.vpn.sdk.model.VpnConnectionInfo;
import com.cyvano.vpn.sdk.model.VpnConnectionProtocolOptions;
import com.cyvano.vpn.sdk.model.VpnDataUsage;
import com.cyvano.vpn.sdk.model.VpnNotification;
import com.cyvano.vpn.sdk.model.VpnPop;
import com.cyvano.vpn.sdk.model.VpnPortOptions;
import com.cyvano.vpn.sdk.model.VpnProtocolOptions;
import com.cyvano.vpn.sdk.model.VpnServer;
import com.cyvano.vpn.sdk.model.VpnState;
import com.wireguard.android.segregation.BackendVpnService;

import de.blinkt.wlvpnopenvpn.core.VpnFiles;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTrafficStats;

import server.ApiReplacementServer;

/**
 * Connections as the app makes them through VpnSdk, against the replacement server, with each engine
 * stand-in hosted the way Android would: its services started and bound when the SDK asks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.cyvano.vpn.module.strongswan.api.service") // makes its System.loadLibrary a no-op
public class VpnSdkConnectTest {
    /**
     * Used for the login and again as the connection credentials in settings.
     */
    private static final String USER = "active@mail.example";
    private static final String PASSWORD = "Active-Pass-1";
    private static ApiReplacementServer server;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds one instance per engine service class, created lazily by host.
     */
    private final Map<Class<?>, Service> engines = new HashMap<>();
    /**
     * Holds every VpnState the stream emitted, in order. It is synchronized because the subscriber
     * adds to it while the test thread reads it.
     */
    private final List<VpnState> states = Collections.synchronizedList(new ArrayList<>());
    private VpnNotification notification;
    private IVpnSdk sdk;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiReplacementServer();
        System.setProperty(SdkConfig.HOST_PROPERTY, server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clears the property, so later test classes in the same JVM do not pick up this server's
        // address.
        System.clearProperty(SdkConfig.HOST_PROPERTY);
    }

    @Before
    public void loginAndHostTheEngines() throws Throwable {
        sdk = VpnSdk.Companion.init(app, new SdkConfig("Evroria", "1.0", "VpnSdkConnectTest"));
        // The login must finish before the stream is subscribed and before any connect.
        await(sdk.loginWithUsername(USER, PASSWORD));
        sdk.listenToConnectState().subscribe(state -> states.add((VpnState) state), error -> Unit.INSTANCE);
        // Waits for the stream's first emission, so later state checks start from a non-empty
        // list.
        runUntil(() -> !states.isEmpty());
        notification = new VpnNotification(new Notification.Builder(app, "vpn").build(), 7);
        // Otherwise Robolectric calls onServiceDisconnected on unbind.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false); // as on a device
        // The OpenVPN module binds with this action. Registering the binder for the intent, action
        // included, makes that bind resolve to the hosted service.
        Intent bind = new Intent(app, VPNModuleOpenVPNService.class).setAction("de.blinkt.openvpn.START_SERVICE");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                host(VPNModuleOpenVPNService.class).onBind(bind));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VPNModuleStrongSwanVpnStateService.class),
                host(VPNModuleStrongSwanVpnStateService.class).onBind(new Intent()));
    }

    private Service host(Class<? extends Service> engine) {
        // computeIfAbsent makes onBind during setup and onStartCommand in runUntil reach the same
        // instance. setupService runs onCreate the first time.
        return engines.computeIfAbsent(engine, created -> Robolectric.setupService(engine));
    }

    /** Idles the main looper and hands each service start the SDK makes to its engine, until the condition holds. */
    private void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // Removes the next queued start, if there is one.
            Intent start = shadowOf(app).getNextStartedService();
            // Robolectric lists the OpenVPN module's bindService among the started services: not a start.
            if (start == null || "de.blinkt.openvpn.START_SERVICE".equals(start.getAction())) {
                continue;
            }
            // A start goes to at most one engine, matched by class name. Starts for any other
            // component are consumed and ignored.
            for (Class<? extends Service> engine : List.of(VPNModuleOpenVPNService.class, StrongSwanService.class, BackendVpnService.class)) {
                if (start.getComponent().getClassName().equals(engine.getName())) {
                    // Every delivery uses flags 0 and start id 1.
                    host(engine).onStartCommand(start, 0, 1);
                }
            }
        }
    }

    /** Subscribes on the calling thread and returns the last value, or throws the error. */
    @SuppressWarnings("unchecked")
    private static <T> T await(ICallback<?> callback) throws Throwable {
        // value keeps the last emission. Because of blockCurrentThread, both arrays are filled by
        // the time subscribe returns. The caller's target type fixes T through an unchecked cast.
        Object[] value = new Object[1];
        Throwable[] error = new Throwable[1];
        callback.blockCurrentThread().subscribe(
                (Function1) next -> { value[0] = next; return Unit.INSTANCE; },
                (Function1) failure -> { error[0] = (Throwable) failure; return Unit.INSTANCE; });
        // The error is rethrown unchanged, so tests can assert on its class.
        if (error[0] != null) {
            throw error[0];
        }
        return (T) value[0];
    }

    private static VpnConnectionConfiguration.Builder settings(VpnConnectionProtocolOptions engine) {
        // Uses the same credentials as the login and the chosen engine; every other option keeps
        // the builder's default.
        return new VpnConnectionConfiguration.Builder(USER, PASSWORD).setConnectionProtocol(engine);
    }

    /** Runs until the state stream has reached the state. */
    private void runUntilState(int state) {
        // Only the latest state counts, so states that pass between two polls do not matter.
        runUntil(() -> !states.isEmpty() && states.get(states.size() - 1).getConnectionState() == state);
    }

    /** Delivers the states reported so far (the app gets them on the main thread), then forgets them. */
    private void clearStates() {
        // Idles first, so states already posted are delivered before the clear and cannot leak
        // into the next case.
        shadowOf(Looper.getMainLooper()).idle();
        states.clear();
    }

    /** The states the stream went through, each run of one state counted once. */
    private List<Integer> stateRuns() {
        List<Integer> runs = new ArrayList<>();
        // Iterates over a copy, so the subscriber's additions cannot interfere. For example,
        // CONNECTING, CONNECTING, CONNECTED, DISCONNECTED becomes [CONNECTING, CONNECTED,
        // DISCONNECTED].
        for (VpnState state : new ArrayList<>(states)) {
            if (runs.isEmpty() || runs.get(runs.size() - 1) != state.getConnectionState()) {
                runs.add(state.getConnectionState());
            }
        }
        return runs;
    }

    private VpnServer london() throws Throwable {
        // Returns the first server of the London pop in the default order.
        VpnPop pop = await(sdk.fetchPopByCountryCodeAndCity("GB", "London"));
        return this.<List<VpnServer>>await(sdk.fetchServersByPopDefault(pop)).get(0);
    }

    @Test
    public void connectsToTheChosenServerOverEachEngineAndDisconnects() throws Throwable {
        VpnServer london = london();
        // Each engine's settings, with what the SDK must write into the OpenVPN config for it.
        Map<VpnConnectionConfiguration, String> cases = new LinkedHashMap<>();
        cases.put(settings(VpnConnectionProtocolOptions.OPENVPN).setProtocol(VpnProtocolOptions.PROTOCOL_UDP)
                .setPort(VpnPortOptions.PORT_1194).build(), "proto udp\nremote 198.51.100.21 1194\n");
        cases.put(settings(VpnConnectionProtocolOptions.OPENVPN).setProtocol(VpnProtocolOptions.PROTOCOL_TCP)
                .setPort(VpnPortOptions.PORT_443).build(), "proto tcp\nremote 198.51.100.21 443\n");
        cases.put(settings(VpnConnectionProtocolOptions.IKEV2).build(), null);
        cases.put(settings(VpnConnectionProtocolOptions.WIREGUARD).build(), null);
        cases.put(settings(VpnConnectionProtocolOptions.WIREGUARD).setApiAuthMode(ApiAuthMode.BEARER_TOKEN_AUTH).build(), null);
        // The OpenVPN config path. It is deleted before each case, so its existence afterwards
        // shows that this case wrote it.
        File openVpnConfig = new File(VpnFiles.getConfigFilePath(app));
        for (Map.Entry<VpnConnectionConfiguration, String> settings : cases.entrySet()) {
            clearStates();
            openVpnConfig.delete();

            // connect only reports TRUE for the start; CONNECTED arrives later through the state
            // stream.
            assertEquals(Boolean.TRUE, await(sdk.connect(london, notification, settings.getKey(), notification)));
            runUntilState(VpnState.CONNECTED);
            // The info is read while connected and compared only after the disconnect.
            VpnConnectionInfo info = sdk.getConnectionInfo();
            assertTrue(sdk.isConnected());
            await(sdk.disconnect());
            runUntilState(VpnState.DISCONNECTED);
            assertFalse(sdk.isConnected());

            // The settings' text is used as the assertion message, to name the case that failed.
            String what = settings.getKey().toString();
            // The file must exist exactly in the OpenVPN cases, and it must contain the proto and
            // remote lines with the chosen port.
            assertEquals(what, settings.getValue() != null, openVpnConfig.exists());
            assertTrue(what, settings.getValue() == null || Files.readString(openVpnConfig.toPath()).contains(settings.getValue()));
            assertEquals(what, new VpnConnectionInfo("gb-lon-001", "198.51.100.21", "London", "GB", "United Kingdom"), info);
            // clearStates at the top of the loop lets each case be checked on its own sequence of
            // runs.
            assertEquals(what, List.of(VpnState.CONNECTING, VpnState.CONNECTED, VpnState.DISCONNECTED), stateRuns());
        }
    }

    @Test
    public void connectToNearestTakesTheLeastLoadedServerNearTheDevice() throws Throwable {
        // Fetched first, so connectToNearest has the device's location to measure from.
        await(sdk.fetchGeoInfo()); // the device is in Amsterdam

        await(sdk.connectToNearest(notification, notification, settings(VpnConnectionProtocolOptions.WIREGUARD).build()));
        runUntilState(VpnState.CONNECTED);

        // Of the three pops nearest Amsterdam (London, Frankfurt, New York), gb-lon-002 has the
        // lowest WireGuard load.
        assertEquals("198.51.100.22", sdk.getConnectionInfo().getIpAddress());
        await(sdk.disconnect());
        runUntilState(VpnState.DISCONNECTED);
    }

    @Test
    public void connectToNearestAfterAConnectPrefersTheLastPopsCountry() throws Throwable {
        // A WireGuard connect to Frankfurt's first server, followed by a disconnect, comes before
        // the nearest-server connect.
        VpnPop frankfurt = await(sdk.fetchPopByCountryCodeAndCity("DE", "Frankfurt"));
        VpnServer server = this.<List<VpnServer>>await(sdk.fetchServersByPopDefault(frankfurt)).get(0);
        await(sdk.connect(server, notification, settings(VpnConnectionProtocolOptions.WIREGUARD).build(), notification));
        runUntilState(VpnState.CONNECTED);
        await(sdk.disconnect());
        runUntilState(VpnState.DISCONNECTED);

        await(sdk.connectToNearest(notification, notification, settings(VpnConnectionProtocolOptions.WIREGUARD).build()));
        runUntilState(VpnState.CONNECTED);

        // The connect left the device's location at the Frankfurt pop, in DE.
        assertTrue(List.of("198.51.100.31", "203.0.113.32").contains(sdk.getConnectionInfo().getIpAddress()));
        await(sdk.disconnect());
        runUntilState(VpnState.DISCONNECTED);
    }

    @Test
    public void connectToNearestFindsTheProtocolsServersUnderATurkishLocale() throws Throwable {
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR")); // here "WIREGUARD" lowercases to "wıreguard"
        try {
            await(sdk.connectToNearest(notification, notification, settings(VpnConnectionProtocolOptions.WIREGUARD).build()));
            runUntilState(VpnState.CONNECTED);
            await(sdk.disconnect());
            runUntilState(VpnState.DISCONNECTED);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void dataUsageIsWhatTheEngineCounted() throws Throwable {
        List<VpnDataUsage> usage = Collections.synchronizedList(new ArrayList<>());
        sdk.listenToConnectionData().subscribe(data -> usage.add((VpnDataUsage) data), error -> Unit.INSTANCE);
        // The totals are 1000 received and 400 sent before the connect, then 6000 and 1600
        // afterwards. The expected value therefore carries 1600 - 400 = 1200 twice and 6000 - 1000
        // = 5000 twice.
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(400);
        await(sdk.connect(london(), notification, settings(VpnConnectionProtocolOptions.OPENVPN).build(), notification));
        runUntilState(VpnState.CONNECTED);

        ShadowTrafficStats.setTotalRxBytes(6000);
        ShadowTrafficStats.setTotalTxBytes(1600);

        runUntil(() -> usage.contains(new VpnDataUsage(1200, 1200, 5000, 5000)));
        // Must be positive while connected.
        assertTrue(sdk.getConnectionDuration() > 0);
        await(sdk.disconnect());
        runUntilState(VpnState.DISCONNECTED);
    }

    /** Connects, expecting the error, and checks the error state and label the SDK set for it. */
    private void assertConnectFails(Class<?> error, int label, ICallback<?> connection) {
        // A connect that succeeds reaches fail, whose AssertionError is caught here too. The class
        // check then fails, so the test still fails.
        try {
            await(connection);
            fail("connected");
        } catch (Throwable failure) {
            assertEquals(error, failure.getClass());
        }
        // After the failed call, the SDK must be in DISCONNECTED_ERROR and show the given label
        // resource.
        assertEquals(VpnState.DISCONNECTED_ERROR, sdk.getConnectionState());
        assertEquals(app.getString(label), sdk.getVpnStateLabel());
    }

    @Test
    public void refusedSettingsEndInTheErrorState() throws Throwable {
        VpnServer london = london();

        // The two WireGuard accounts are refused with different exceptions under the same label.
        // The Paris pop is built in the test, and the server lists no pop by that name, so there
        // is no server to balance to.
        assertConnectFails(ExpiredWireGuardAccountException.class, VpnResourceIds.string.vpn_state_label_error_creating_vpn_config,
                sdk.connect(london, notification, new VpnConnectionConfiguration.Builder("expired@mail.example", "Expired-Pass-2")
                        .setConnectionProtocol(VpnConnectionProtocolOptions.WIREGUARD).build(), notification));
        assertConnectFails(InvalidatedWireGuardAccountException.class, VpnResourceIds.string.vpn_state_label_error_creating_vpn_config,
                sdk.connect(london, notification, new VpnConnectionConfiguration.Builder("revoked@mail.example", "Revoked-Pass-3")
                        .setConnectionProtocol(VpnConnectionProtocolOptions.WIREGUARD).build(), notification));
        assertConnectFails(NoServersAvailableException.class, VpnResourceIds.string.vpn_state_label_error_getting_balanced_server,
                sdk.connectToNearest(new VpnPop("fr-par", "Paris", "France", "FR", 48.8566, 2.3522, 0), notification, notification,
                        settings(VpnConnectionProtocolOptions.OPENVPN).build()));

        // The OpenVPN engine refuses a login without a password.
        clearStates();
        // This connect itself returns; the refusal arrives later through the stream, so the test
        // waits for DISCONNECTED_ERROR and then checks the module's auth-failed label.
        await(sdk.connect(london, notification, new VpnConnectionConfiguration.Builder(USER, "").build(), notification));
        runUntilState(VpnState.DISCONNECTED_ERROR);
        assertEquals(app.getString(R.string.vpn_api_state_auth_failed), sdk.getVpnStateLabel());
    }
}
