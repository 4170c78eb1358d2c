/*
 * Drives a full OpenVPN connection under Robolectric. connect binds the module to a service
 * instance the test created, waits for the start intent that carries the launch arguments, and
 * delivers that intent by hand. A listener records each state pair and data transfer into
 * synchronized lists, and await polls those lists while idling the main looper. One test checks
 * connecting, byte counts taken from TrafficStats differences, and disconnecting; the other checks
 * that an empty password fails authentication and that its credentials file is then removed.
 */
package com.cyvano.vpn.module.openvpn.api.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.cyvano.vpn.module.common.R;
import com.cyvano.vpn.module.common.api.IVpnDataTransferred;
import com.cyvano.vpn.module.common.api.IVpnLog;
import com.cyvano.vpn.module.common.api.IVpnStateListener;
import com.cyvano.vpn.module.common.api.VpnApi;
import com.cyvano.vpn.module.common.api.configuration.notification.NotificationConfiguration;
import com.cyvano.vpn.module.openvpn.api.auth.OpenVpnAuth;
import com.cyvano.vpn.module.openvpn.api.configuration.ConnectionConfiguration;
import com.cyvano.vpn.module.openvpn.api.configuration.OpenVpnConfiguration;
import com.cyvano.vpn.module.openvpn.api.configuration.OpenVpnConfigurationAttachment;
import com.cyvano.vpn.module.openvpn.api.configuration.Protocol;
import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrafficStats;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** VpnApi -> OpenVpnConnection -> VPNModuleOpenVPNService (engine stand-in) -> the module's listeners. */
@RunWith(RobolectricTestRunner.class)
public class OpenVpnConnectionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each entry is {state, detailedState}; the detail is compared with string resource ids in the
     * asserts.
     */
    private final List<int[]> states = Collections.synchronizedList(new ArrayList<>());
    private final List<IVpnDataTransferred> transfers = Collections.synchronizedList(new ArrayList<>());
    private VPNModuleOpenVPNService service;

    private VpnApi connect(String password) {
        // Created here so the same instance answers the bind and later receives onStartCommand.
        service = Robolectric.setupService(VPNModuleOpenVPNService.class);
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false); // as on a device
        Intent bind = new Intent(app, VPNModuleOpenVPNService.class).setAction("de.blinkt.openvpn.START_SERVICE");
        // Any bind with this intent receives this service's binder, so VpnApi talks to the
        // instance the test holds.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, VPNModuleOpenVPNService.class), service.onBind(bind));
        VpnApi api = new VpnApi(app);
        api.addListener(new IVpnStateListener() {
            public void onStateChanged(int state, int detailedState) { states.add(new int[]{state, detailedState}); }
            public void onDataTransferred(IVpnDataTransferred data) { transfers.add(data); }
            public void onLog(IVpnLog log) { }
        });
        NotificationConfiguration notification = NotificationConfiguration.builder().setNotificationId(7)
                .setNotification(new Notification.Builder(app, "vpn").build()).build();
        api.connect(new OpenVpnConfiguration(
                new ConnectionConfiguration("127.0.0.1", Protocol.UDP.INSTANCE, "AES-256-CBC", 1194, false, true, false,
                        Collections.emptyList(), Collections.emptyList()),
                new OpenVpnAuth.CredentialsOpenVpnAuth("user", password), notification, notification,
                new OpenVpnConfigurationAttachment()));
        // the module binds the service, then starts it with the profile and argv: hand that start to the service
        Intent[] start = new Intent[1];
        // getNextStartedService takes one intent per call, so the loop keeps taking intents until
        // one carries the argv extra.
        await(() -> (start[0] = shadowOf(app).getNextStartedService()) != null && start[0].hasExtra(app.getPackageName() + ".ARGV"));
        // Robolectric does not run a started service by itself, so the test calls onStartCommand
        // with the captured intent.
        service.onStartCommand(start[0], 0, 1);
        return api;
    }

    private static void await(BooleanSupplier condition) {
        // Limit of ten seconds. Idling the main looper each round lets posted callbacks run, so
        // the condition can change.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private boolean sawState(int state) {
        // The lock is needed because streaming over a synchronized list is not synchronized by the
        // list itself.
        synchronized (states) {
            return states.stream().anyMatch(s -> s[0] == state);
        }
    }

    @Test
    public void connectsCountsDataAndDisconnects() {
        // These are the counter values before connecting; the transfers seen later are differences
        // from them.
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(500);
        VpnApi api = connect("secret");
        await(() -> sawState(IVpnStateListener.STATE_CONNECTED));
        assertEquals(IVpnStateListener.STATE_CONNECTING, states.get(0)[0]);
        assertEquals(R.string.vpn_api_state_connected, states.get(states.size() - 1)[1]);

        ShadowTrafficStats.setTotalRxBytes(5000);
        ShadowTrafficStats.setTotalTxBytes(800);
        // Down is 5000 - 1000 = 4000; up, checked next, is 800 - 500 = 300.
        await(() -> transfers.stream().anyMatch(t -> t.getDown() == 4000));
        IVpnDataTransferred last = transfers.get(transfers.size() - 1);
        assertEquals(300, last.getUp());

        api.disconnect();
        await(() -> states.get(states.size() - 1)[0] == IVpnStateListener.STATE_DISCONNECTED);
    }

    @Test
    public void missingPasswordEndsInAuthFailedAndRemovesThePasswordFile() {
        // An empty password is refused, which ends in STATE_DISCONNECTED_ERROR with the
        // auth-failed detail.
        connect("");
        await(() -> sawState(IVpnStateListener.STATE_DISCONNECTED_ERROR));
        assertEquals(R.string.vpn_api_state_auth_failed, states.get(states.size() - 1)[1]);
        // The credentials file in the cache directory may be removed after the error state
        // arrives, so the test waits for it.
        await(() -> !new File(app.getCacheDir(), "YmVlcg.conf").exists());
    }
}
