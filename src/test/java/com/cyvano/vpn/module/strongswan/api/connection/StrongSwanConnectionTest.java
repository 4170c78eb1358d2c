/*
 * Drives one IKEv2 connect and disconnect through VpnApi under Robolectric, with the state service
 * and StrongSwanService created as real instances inside the test. The state service's binder is
 * registered with the shadow application, so the module's bind reaches that instance. Starts that
 * the module sends to StrongSwanService are taken from the shadow's started-service queue and
 * handed to the created instance by hand. A listener records each (state, detailedState) pair, so
 * the test can wait on the latest state and check the first and last ones. The steps must run in
 * this order: connect, deliver start, wait for connected, disconnect, deliver start, wait for
 * disconnected, check the unbind.
 */
package com.cyvano.vpn.module.strongswan.api.connection;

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
import com.cyvano.vpn.module.strongswan.api.configuration.StrongSwanConfiguration;
import com.cyvano.vpn.module.strongswan.api.model.StrongSwanVpnProfile;
import com.cyvano.vpn.module.strongswan.api.model.StrongSwanVpnType;
import com.cyvano.vpn.module.strongswan.api.service.StrongSwanService;
import com.cyvano.vpn.module.strongswan.api.service.VPNModuleStrongSwanVpnStateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** VpnApi -> StrongSwanConnection -> VPNModuleStrongSwanVpnStateService -> StrongSwanService (charon stand-in). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.cyvano.vpn.module.strongswan.api.service") // makes its System.loadLibrary a no-op
public class StrongSwanConnectionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each element is {state, detailedState} as passed to onStateChanged. The list is synchronized
     * because the listener adds to it while the test thread polls it.
     */
    private final List<int[]> states = Collections.synchronizedList(new ArrayList<>());

    /**
     * Polls the condition and idles the main looper between checks. It fails with "timed out" once
     * 10_000 ms pass without the condition holding.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs the work queued on the main thread so far. Without this, callbacks posted there
            // would never run, and the loop would spin until the deadline.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Hands the next start of StrongSwanService that the module sends to the (running) charon service. */
    private void deliverStart(StrongSwanService charon) {
        // A one-element array, so the lambda can keep the intent it polled.
        Intent[] start = new Intent[1];
        // Each poll removes one intent from the queue. A start of any other service is consumed
        // and dropped, and the wait goes on until a StrongSwanService start appears.
        await(() -> (start[0] = shadowOf(app).getNextStartedService()) != null
                && start[0].getComponent().getClassName().equals(StrongSwanService.class.getName()));
        // Robolectric does not run a started service by itself, so onStartCommand is called
        // directly with flags 0 and start id 1.
        charon.onStartCommand(start[0], 0, 1);
    }

    private int lastState() {
        // Returns -2 for an empty list instead of failing on get(-1); otherwise returns the state
        // of the newest pair.
        return states.isEmpty() ? -2 : states.get(states.size() - 1)[0];
    }

    @Test
    public void connectsAndDisconnects() {
        // setupService creates the service and runs onCreate, so its onBind binder exists to hand
        // to the shadow; binding to this component then connects to this instance.
        VPNModuleStrongSwanVpnStateService stateService = Robolectric.setupService(VPNModuleStrongSwanVpnStateService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, VPNModuleStrongSwanVpnStateService.class), stateService.onBind(new Intent()));
        // create() runs only onCreate; the service's starts arrive later through deliverStart.
        ServiceController<StrongSwanService> charonController = Robolectric.buildService(StrongSwanService.class).create();
        StrongSwanService charon = charonController.get();
        // The same notification, with id 7, is passed for both notification arguments of the
        // configuration.
        NotificationConfiguration notification = NotificationConfiguration.builder().setNotificationId(7)
                .setNotification(new Notification.Builder(app, "vpn").build()).build();
        VpnApi api = new VpnApi(app);
        api.addListener(new IVpnStateListener() {
            public void onStateChanged(int state, int detailedState) { states.add(new int[]{state, detailedState}); }
            public void onDataTransferred(IVpnDataTransferred data) { }
            public void onLog(IVpnLog log) { }
        });

        // An IKEV2_EAP profile with user and secret credentials and port 500; the remaining
        // profile fields are null.
        api.connect(new StrongSwanConfiguration(new StrongSwanVpnProfile("127.0.0.1", "user", "secret", null, null,
                null, null, null, 500, null, StrongSwanVpnType.IKEV2_EAP, null, null, null), notification, notification));
        deliverStart(charon);
        await(() -> lastState() == IVpnStateListener.STATE_CONNECTED);
        // The first reported state must be CONNECTING. The last pair must carry the connected
        // string resource as its detailedState.
        assertEquals(IVpnStateListener.STATE_CONNECTING, states.get(0)[0]);
        assertEquals(R.string.vpn_api_state_connected, states.get(states.size() - 1)[1]);

        // Disconnecting sends StrongSwanService another start, which must also be delivered by
        // hand.
        api.disconnect();
        deliverStart(charon);
        await(() -> lastState() == IVpnStateListener.STATE_DISCONNECTED);
        // One more idle, so work posted together with the disconnected state runs before the
        // unbind check.
        shadowOf(Looper.getMainLooper()).idle();
        // the ended connection lets the state service go
        assertTrue(shadowOf(app).getUnboundServiceConnections().stream().anyMatch(c -> c instanceof VpnStateServiceConnection));
        // Runs onDestroy on the StrongSwanService instance once the test is done.
        charonController.destroy();
    }
}
