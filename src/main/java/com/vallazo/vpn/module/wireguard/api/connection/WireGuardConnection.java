package com.vallazo.vpn.module.wireguard.api.connection;

import Q2.o_2;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.app.NotificationManagerCompat;

import com.cyvano.vpn.module.common.api.IVpnConnection;
import com.cyvano.vpn.module.common.api.IVpnStateManager;
import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration;
import com.velvivia.wireguard.android.backend.Tunnel;

import e3.m_2;

import com.cyvano.log.AppLogger;

import n2.c_2;
import n2.q_2;

/**
 * This object acts as its own Tunnel, so the backend reports state changes back into onStateChange
 * here.
 */
public final class WireGuardConnection implements IVpnConnection, Tunnel {
    private final com.velvivia.wireguard.android.segregation.a_2 backend;
    private final BroadcastReceiver broadCastOnRevokeReceiver;
    private final Context context;
    private final INotificationConfiguration vpnRevokedNotification;
    private final WireGuardConfiguration wireGuardConfiguration;
    private Tunnel.State tunnelState;
    private Tunnel tunnel;
    private String tunnelName;
    private final IVpnStateManager vpnStateManager;

    private final INotificationConfiguration connectionNotification;

    public WireGuardConnection(Context context, IVpnStateManager vpnStateManager, INotificationConfiguration connectionNotification, INotificationConfiguration vpnRevokedNotification, WireGuardConfiguration wireGuardConfiguration) {
        m_2.g(context, "context");
        m_2.g(vpnStateManager, "vpnStateManager");
        m_2.g(connectionNotification, "connectionNotification");
        m_2.g(vpnRevokedNotification, "vpnRevokedNotification");
        m_2.g(wireGuardConfiguration, "wireGuardConfiguration");
        this.context = context;
        this.vpnStateManager = vpnStateManager;
        this.connectionNotification = connectionNotification;
        this.vpnRevokedNotification = vpnRevokedNotification;
        this.wireGuardConfiguration = wireGuardConfiguration;
        this.backend = new com.velvivia.wireguard.android.segregation.a_2(context);
        this.tunnel = this;
        this.tunnelName = "WireGuardTunnel";
        this.tunnelState = Tunnel.State.DOWN;
        // Tears the tunnel down when the backend reports that VPN permission was revoked
        this.broadCastOnRevokeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                m_2.g(context, "context");
                m_2.g(intent, "intent");
                // Other intents on the same filter are ignored; only the revoked extra tears the
                // tunnel down.
                if (intent.hasExtra("com.wireguard.android.backend.BROADCAST_MESSAGE_VPN_REVOKED")) {
                    WireGuardConnection.this.onConnectionRevoked();
                }
            }
        };
    }

    /**
     * The notice is posted before disconnect, so it stays up even when disconnect throws.
     */
    private final void onConnectionRevoked() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this.context);
        m_2.f(notificationManager, "from(context)");
        notificationManager.notify(this.vpnRevokedNotification.getNotificationId(), this.vpnRevokedNotification.getNotification());
        try {
            disconnect();
        } catch (IllegalStateException e) {
            AppLogger.INSTANCE.error(e, "Could not disconnect when VPN permissions were revoked, no tunnel is up to take down");
        }
    }

    @SuppressLint({"ResourceType"})
    @Override
    public void connect() {
        AppLogger.INSTANCE.log("[VPN MODULE] - Wireguard connect");
        AppLogger.INSTANCE.log("[VPN MODULE] - Getting vpn profile");
        j2.a_2 vpnProfile = this.wireGuardConfiguration.getVpnProfile();
        AppLogger.INSTANCE.log("[VPN MODULE] - Profile " + ((Object) vpnProfile));
        AppLogger.INSTANCE.log("[VPN MODULE] - Getting configuration");
        c_2 config = new c_2.b_2().g(vpnProfile.a()).e((q_2) o_2.N(vpnProfile.c())).d(vpnProfile.b()).f();
        AppLogger.INSTANCE.log("[VPN MODULE] - Configuration " + ((Object) config));
        AppLogger.INSTANCE.log("[VPN MODULE] - Registering broadcast");
        // The receiver is registered before the tunnel is requested, so a revoke during start-up
        // still reaches it; disconnect unregisters it.
        Q.a_2.b(this.context).c(this.broadCastOnRevokeReceiver, new IntentFilter("com.wireguard.android.backend.BROADCAST_VPN_WRAPPER"));
        AppLogger.INSTANCE.log("[VPN MODULE] - Broadcast registered");
        AppLogger.INSTANCE.log("[VPN MODULE] - Setting notification config");
        AppLogger.INSTANCE.info("Tunnel created, starting VPN");
        this.backend.n(this.connectionNotification);
        AppLogger.INSTANCE.log("[VPN MODULE] - Notification config set ");
        AppLogger.INSTANCE.log("[VPN MODULE] - Creating tunnel: tunnel name WireGuardTunnel");
        // Code 1 goes to the state manager and the backend before the tunnel is asked to come up.
        // onStateChange later sends 2 or 0 the same way, which keeps the two in step.
        this.vpnStateManager.notifyStateChanged(1, k2.a_2.b);
        this.backend.o(1);
        Tunnel.State upState = Tunnel.State.UP;
        this.tunnelState = upState;
        com.velvivia.wireguard.android.segregation.a_2 wireGuardBackend = this.backend;
        Tunnel currentTunnel = this.tunnel;
        m_2.d(currentTunnel);
        wireGuardBackend.k(currentTunnel, upState, config);
    }

    @Override
    public void disconnect() {
        AppLogger.INSTANCE.log("[VPN MODULE] - Wireguard disconnect");
        Q.a_2.b(this.context).e(this.broadCastOnRevokeReceiver);
        Tunnel.State downState = Tunnel.State.DOWN;
        this.tunnelState = downState;
        // DOWN is requested with a null configuration; only connect supplies one.
        this.backend.k(this, downState, null);
    }

    @Override
    public int getCurrentState() {
        // The state is read from the backend, not from tunnelState.
        return this.backend.m();
    }

    @Override
    public String getName() {
        return this.tunnelName;
    }

    @SuppressLint({"ResourceType"})
    @Override
    public void onStateChange(Tunnel.State newState) {
        m_2.g(newState, "newState");
        switch (newState) {
            case UP:
                this.vpnStateManager.notifyStateChanged(2, k2.a_2.a);
                this.backend.o(2);
                return;
            case DOWN:
                this.vpnStateManager.notifyStateChanged(0, k2.a_2.c);
                this.backend.o(0);
                return;
            // Any state other than UP or DOWN changes nothing.
            default:
                return;
        }
    }
}
