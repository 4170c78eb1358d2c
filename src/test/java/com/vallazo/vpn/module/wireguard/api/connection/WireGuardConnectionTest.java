/*
 * Connects a WireGuard profile through VpnApi under Robolectric and checks the states that the API
 * reports to a listener. connect creates BackendVpnService, registers a listener that stores each
 * state and detailed state, builds a one-peer profile and starts the connection. await runs the
 * main looper until a condition holds or 10 seconds pass. With an endpoint the states go from
 * connecting to connected, and disconnect brings them to disconnected. A peer without an endpoint
 * ends disconnected.
 */
package com.vallazo.vpn.module.wireguard.api.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.os.Looper;

import com.cyvano.vpn.module.common.R;
import com.cyvano.vpn.module.common.api.IVpnDataTransferred;
import com.cyvano.vpn.module.common.api.IVpnLog;
import com.cyvano.vpn.module.common.api.IVpnStateListener;
import com.cyvano.vpn.module.common.api.VpnApi;
import com.cyvano.vpn.module.common.api.configuration.notification.NotificationConfiguration;
import com.vallazo.vpn.module.wireguard.api.model.VpnProfile;
import com.wireguard.android.segregation.BackendVpnService;
import com.wireguard.config.Interface;
import com.wireguard.config.Peer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** VpnApi -> WireGuardConnection -> LocalWireGuardBackend -> GoBackend (wireguard-go stand-in) with BackendVpnService. */
@RunWith(RobolectricTestRunner.class)
public class WireGuardConnectionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each report is stored as a pair {state, detailedState}. The list is synchronized so listener
     * calls and the polling in await can share it across threads.
     */
    private final List<int[]> states = Collections.synchronizedList(new ArrayList<>());

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private int lastState() {
        // Gives -2 while nothing has been reported, otherwise the state of the latest report.
        return states.isEmpty() ? -2 : states.get(states.size() - 1)[0];
    }

    private VpnApi connect(String endpoint) {
        // The VPN service is created before the connection starts.
        Robolectric.setupService(BackendVpnService.class);
        NotificationConfiguration notification = NotificationConfiguration.builder().setNotificationId(7)
                .setNotification(new Notification.Builder(app, "vpn").build()).build();
        VpnApi api = new VpnApi(app);
        api.addListener(new IVpnStateListener() {
            public void onStateChanged(int state, int detailedState) { states.add(new int[]{state, detailedState}); }
            public void onDataTransferred(IVpnDataTransferred data) { }
            public void onLog(IVpnLog log) { }
        });
        Peer.Builder peer = new Peer.Builder().parsePublicKey("c2VydmVyIHB1YmxpYyBrZXk=").parseAllowedIPs("0.0.0.0/0");
        // A null endpoint leaves the peer without one, the case tested in
        // aPeerWithoutEndpointLeavesTheTunnelDown.
        if (endpoint != null) {
            peer.parseEndpoint(endpoint);
        }
        VpnProfile profile = new VpnProfile(Collections.singletonList(peer.build()),
                new Interface.Builder().parsePrivateKey("Y2tyVH42TPPhbJMdeNZem7T1").parseAddresses("10.8.0.2/32").build(),
                Collections.emptyList());
        // The same notification configuration is passed for both notification arguments.
        api.connect(new WireGuardConfiguration(profile, notification, notification));
        return api;
    }

    @Test
    public void connectsAndDisconnects() {
        VpnApi api = connect("127.0.0.1:51820");
        await(() -> lastState() == IVpnStateListener.STATE_CONNECTED);
        // The first report must be connecting, ahead of connected.
        assertEquals(IVpnStateListener.STATE_CONNECTING, states.get(0)[0]);
        // The detailed state is a string resource id, here the one for connected.
        assertEquals(R.string.vpn_api_state_connected, states.get(states.size() - 1)[1]);

        api.disconnect();
        await(() -> lastState() == IVpnStateListener.STATE_DISCONNECTED);
    }

    @Test
    public void aPeerWithoutEndpointLeavesTheTunnelDown() {
        connect(null);
        await(() -> lastState() == IVpnStateListener.STATE_DISCONNECTED);
        assertEquals(R.string.vpn_api_state_disconnected, states.get(states.size() - 1)[1]);
    }
}
