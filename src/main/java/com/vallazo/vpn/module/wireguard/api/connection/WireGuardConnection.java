/*
 * Runs a single WireGuard tunnel through LocalWireGuardBackend and reports its state to the app's
 * IVpnStateManager. The class is its own Tunnel, so the backend is handed this object and calls
 * back into onStateChange, which turns UP and DOWN into connected and disconnected notices.
 * connect builds a Config from the configured profile, registers a local-broadcast receiver for
 * revocation and asks the backend for UP. disconnect unregisters that receiver and asks for DOWN.
 * A revocation broadcast shows a notification and then goes through disconnect.
 */
package com.vallazo.vpn.module.wireguard.api.connection;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyvano.vpn.module.common.api.IVpnConnection;
import com.cyvano.vpn.module.common.api.IVpnStateListener;
import com.cyvano.vpn.module.common.api.IVpnStateManager;
import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration;
import com.cyvano.vpn.module.common.R;
import com.vallazo.vpn.module.wireguard.api.model.VpnProfile;
import com.wireguard.android.backend.Tunnel;
import com.wireguard.android.segregation.LocalWireGuardBackend;
import com.wireguard.config.Config;
import com.wireguard.config.Peer;

import com.cyvano.log.AppLogger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WireGuardConnection implements IVpnConnection, Tunnel {
    private final LocalWireGuardBackend backend;
    private final BroadcastReceiver broadCastOnRevokeReceiver;
    private final Context context;
    private final INotificationConfiguration vpnRevokedNotification;
    private final WireGuardConfiguration wireGuardConfiguration;
    /**
     * Holds the requested state: UP after connect and DOWN after disconnect. The value reported by
     * getCurrentState comes from the backend instead.
     */
    private Tunnel.State tunnelState;
    private Tunnel tunnel;
    private String tunnelName;
    private final IVpnStateManager vpnStateManager;

    private final INotificationConfiguration connectionNotification;

    public WireGuardConnection(Context context, IVpnStateManager vpnStateManager, INotificationConfiguration connectionNotification, INotificationConfiguration vpnRevokedNotification, WireGuardConfiguration wireGuardConfiguration) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(vpnStateManager, "vpnStateManager");
        Intrinsics.checkNotNullParameter(connectionNotification, "connectionNotification");
        Intrinsics.checkNotNullParameter(vpnRevokedNotification, "vpnRevokedNotification");
        Intrinsics.checkNotNullParameter(wireGuardConfiguration, "wireGuardConfiguration");
        this.context = context;
        this.vpnStateManager = vpnStateManager;
        this.connectionNotification = connectionNotification;
        this.vpnRevokedNotification = vpnRevokedNotification;
        this.wireGuardConfiguration = wireGuardConfiguration;
        this.backend = new LocalWireGuardBackend(context);
        // The backend identifies the tunnel by this object, and getName supplies its fixed name.
        this.tunnel = this;
        this.tunnelName = "WireGuardTunnel";
        this.tunnelState = Tunnel.State.DOWN;
        // Tears the tunnel down when the backend reports that VPN permission was revoked
        this.broadCastOnRevokeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Other broadcasts on the wrapper action are ignored; only the revoke extra
                // triggers teardown.
                if (intent.hasExtra("com.wireguard.android.backend.BROADCAST_MESSAGE_VPN_REVOKED")) {
                    WireGuardConnection.this.onConnectionRevoked();
                }
            }
        };
    }

    /**
     * The notification is posted before disconnecting, so it still shows if teardown throws. An
     * IllegalStateException from disconnect is logged and swallowed; any other exception
     * propagates out of the receiver.
     */
    private final void onConnectionRevoked() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this.context);
        Intrinsics.checkNotNullExpressionValue(notificationManager, "from(context)");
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
        VpnProfile vpnProfile = this.wireGuardConfiguration.getVpnProfile();
        AppLogger.INSTANCE.log("[VPN MODULE] - Profile " + ((Object) vpnProfile));
        AppLogger.INSTANCE.log("[VPN MODULE] - Getting configuration");
        // Only the profile's first peer is used. An empty peer list makes CollectionsKt.first
        // throw NoSuchElementException before anything is registered or notified.
        Config config = new Config.Builder().setInterface(vpnProfile.getClientInterface()).addPeer((Peer) CollectionsKt.first(vpnProfile.getPeers())).addDomains(vpnProfile.getDomains()).build();
        AppLogger.INSTANCE.log("[VPN MODULE] - Configuration " + ((Object) config));
        AppLogger.INSTANCE.log("[VPN MODULE] - Registering broadcast");
        // Registered on each connect and removed in disconnect, so the receiver listens only
        // between the two calls.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(this.broadCastOnRevokeReceiver, new IntentFilter("com.wireguard.android.backend.BROADCAST_VPN_WRAPPER"));
        AppLogger.INSTANCE.log("[VPN MODULE] - Broadcast registered");
        AppLogger.INSTANCE.log("[VPN MODULE] - Setting notification config");
        AppLogger.INSTANCE.info("Tunnel created, starting VPN");
        this.backend.setConfigurationNotification(this.connectionNotification);
        AppLogger.INSTANCE.log("[VPN MODULE] - Notification config set ");
        AppLogger.INSTANCE.log("[VPN MODULE] - Creating tunnel: tunnel name WireGuardTunnel");
        // Connecting goes to the state manager and the backend before the tunnel is asked to come
        // up. onStateChange later sends connected or disconnected the same way, which keeps the
        // two in step.
        this.vpnStateManager.notifyStateChanged(IVpnStateListener.STATE_CONNECTING, R.string.vpn_api_state_connecting);
        this.backend.setCurrentVpnState(IVpnStateListener.STATE_CONNECTING);
        Tunnel.State upState = Tunnel.State.UP;
        this.tunnelState = upState;
        LocalWireGuardBackend wireGuardBackend = this.backend;
        Tunnel currentTunnel = this.tunnel;
        // The tunnel field is set to this in the constructor and is assigned nowhere else, so this
        // check holds.
        Intrinsics.checkNotNull(currentTunnel);
        wireGuardBackend.setState(currentTunnel, upState, config);
    }

    @Override
    public void disconnect() {
        AppLogger.INSTANCE.log("[VPN MODULE] - Wireguard disconnect");
        LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this.broadCastOnRevokeReceiver);
        Tunnel.State downState = Tunnel.State.DOWN;
        this.tunnelState = downState;
        // Passes a null config because DOWN needs none. It passes this rather than the tunnel
        // field, but both refer to the same object.
        this.backend.setState(this, downState, null);
    }

    @Override
    public int getCurrentState() {
        // Reads the state back from the backend, where connect and onStateChange write it with
        // setCurrentVpnState.
        return this.backend.getCurrentVpnState();
    }

    @Override
    public String getName() {
        return this.tunnelName;
    }

    @SuppressLint({"ResourceType"})
    @Override
    public void onStateChange(Tunnel.State newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        // Any state other than UP and DOWN is ignored, which leaves both the manager and the
        // backend at their last value.
        switch (newState) {
            case UP:
                this.vpnStateManager.notifyStateChanged(IVpnStateListener.STATE_CONNECTED, R.string.vpn_api_state_connected);
                this.backend.setCurrentVpnState(IVpnStateListener.STATE_CONNECTED);
                return;
            case DOWN:
                this.vpnStateManager.notifyStateChanged(IVpnStateListener.STATE_DISCONNECTED, R.string.vpn_api_state_disconnected);
                this.backend.setCurrentVpnState(IVpnStateListener.STATE_DISCONNECTED);
                return;
            default:
                return;
        }
    }
}
