/*
 * Extends the base OpenVPN service to supply its own binder, suppress the base notifications and
 * apply per-profile MTU and reconnect behavior. The constructor creates a stub binder that every
 * onBind returns. A START_SERVICE bind also stores the base service's internal binder, which
 * asOpenVPNServiceInternal returns; it throws if no such bind has stored one. A notification
 * passed to setServiceNotification is shown as foreground on the next onStartCommand. For
 * OpenVpnProfile profiles, registerDeviceStateReceiver installs an
 * OverrideReconnectBehaviorDeviceStateReceiver, which setLocalIP then consults to force a smaller
 * MTU. Revocation, from the system or from the stub's LAST_CALL_TRANSACTION, sends a local
 * broadcast before the base handling.
 */
package com.cyvano.vpn.module.openvpn.api.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.telephony.TelephonyManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyvano.vpn.module.openvpn.api.profile.OpenVpnProfile;
import com.cyvano.vpn.module.openvpn.api.service.delegates.DelegateOpenVPNManagement;
import com.cyvano.vpn.module.openvpn.api.service.delegates.NotificationDelegate;
import com.cyvano.vpn.module.openvpn.api.service.delegates.OpenVPNServiceNotificationDelegate;
import com.cyvano.vpn.module.openvpn.api.service.delegates.OverrideReconnectBehaviorDeviceStateReceiver;

import de.blinkt.wlvpnopenvpn.core.ConnectionStatus;
import de.blinkt.wlvpnopenvpn.core.OpenVPNManagement;
import de.blinkt.wlvpnopenvpn.core.OpenVPNService;
import de.blinkt.wlvpnopenvpn.core.OpenVPNServiceInternal;
import de.blinkt.wlvpnopenvpn.core.OpenVPNServiceInternalNotification;
import de.blinkt.wlvpnopenvpn.core.VpnStatusRegistry;

import java.util.Objects;

import timber.log.Timber;

import de.blinkt.openvpn.VpnProfile;

/**
 * Wrapper for {@link OpenVPNService}.
 */
public final class VPNModuleOpenVPNService extends OpenVPNService implements OpenVPNServiceInternalNotification, DelegateOpenVPNManagement, NotificationDelegate {

    /**
     * Handles the actual foreground start for startForegroundNotification.
     */
    private final OpenVPNServiceNotificationDelegate notificationDelegate = new OpenVPNServiceNotificationDelegate();
    /**
     * Boolean extra key set to true in the revoke broadcast; the constant below is that
     * broadcast's action.
     */
    public static final String BROADCAST_MESSAGE_VPN_REVOKED = "de.blinkt.openvpn.core.VPN_REVOKED";
    public static final String BROADCAST_VPN_WRAPPER = "de.blinkt.openvpn.core.BROADCAST_VPN_WRAPPER";

    /**
     * MTU forced in setLocalIP when the override is enabled and the network type is unknown.
     */
    public final static int MTU_MINIMUM_SIZE = 1280;

    /**
     * Created in the constructor and cleared in onDestroy, after which asBinder throws
     * NullPointerException.
     */
    private IBinder mBinder;

    /**
     * Set only by a START_SERVICE bind; stays null for other binds.
     */
    private OpenVPNServiceInternal mIOpenVPNServiceInternalBinder;
    private Notification mServiceNotification;
    private int mServiceNotificationId;

    public VPNModuleOpenVPNService() {
        mBinder = new OpenVPNServiceInternalNotification.Stub() {

            @Override
            public OpenVPNServiceInternal asOpenVPNServiceInternal() {
                return VPNModuleOpenVPNService.this.asOpenVPNServiceInternal();
            }

            @Override
            public void setServiceNotification(int id, Notification notification) {
                VPNModuleOpenVPNService.this.setServiceNotification(id, notification);
            }

            @Override
            public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {

                // Only LAST_CALL_TRANSACTION is handled here; it triggers onRevoke. Every other
                // code goes to the stub's dispatch.
                if (code == LAST_CALL_TRANSACTION) {
                    VPNModuleOpenVPNService.this.onRevoke();
                    return true;
                }

                try {
                    // A RemoteException from the stub's dispatch is reported as an unhandled
                    // transaction by returning false.
                    return super.onTransact(code, data, reply, flags);
                } catch (RemoteException e) {
                    return false;
                }
            }
        };
    }

    @Override
    public IBinder asBinder() {
        return Objects.requireNonNull(mBinder);
    }

    @Override
    public OpenVPNServiceInternal asOpenVPNServiceInternal() {
        return Objects.requireNonNull(mIOpenVPNServiceInternalBinder);
    }

    @Override
    public void setServiceNotification(int id, Notification notification) {

        // Only stored here; it is shown in onStartCommand, so setting it after a start takes
        // effect on the next start command.
        mServiceNotification = notification;
        mServiceNotificationId = id;
    }

    @Override
    public void onDisconnectRequested(DisconnectRequestReason disconnectRequestReason) {

        // UserRequest stops the VPN, DifferentNetwork reconnects instead of stopping, and any
        // other reason does nothing.
        switch (disconnectRequestReason) {

            case UserRequest:
                getManagement().stopVPN(false);
                break;
            case DifferentNetwork:
                getManagement().reconnect();
                break;
        }
    }

    @Override
    public void onConnectionClosed() {
        // Management is stopped on the calling thread first; only endVpnService runs on the new
        // thread.
        getManagement().stopVPN(false);

        // End the service off the calling thread
        new Thread(() -> endVpnService()).start();
    }

    /**
     * Does not show the base service's notifications.
     */
    @Override
    protected void showNotification(String msg, String tickerText, String channel, long when, ConnectionStatus status) {
    }

    @Override
    public IBinder onBind(Intent intent) {

        // Keep the internal binder of the base service for START_SERVICE binds
        String action = intent.getAction();
        // Other actions skip super.onBind, so any previously stored internal binder is kept.
        if (action != null && action.equals("de.blinkt.openvpn.START_SERVICE")) {

            IBinder iBinder = super.onBind(intent);
            // A result that is not an OpenVPNServiceInternal stores null, making a later
            // asOpenVPNServiceInternal call throw.
            mIOpenVPNServiceInternalBinder = iBinder instanceof OpenVPNServiceInternal ? (OpenVPNServiceInternal) iBinder : null;
        }

        return mBinder;
    }

    @Override
    public void onDestroy() {

        // Fields are cleared before super.onDestroy, so later asBinder or asOpenVPNServiceInternal
        // calls throw NullPointerException instead of returning stale objects.
        mServiceNotification = null;
        mServiceNotificationId = 0;
        mIOpenVPNServiceInternalBinder = null;

        mBinder = null;

        super.onDestroy();
    }

    @Override
    public void onRevoke() {
        // Sent through LocalBroadcastManager, so only receivers inside this app see it, and it
        // goes out before the base revoke handling.
        Intent intent = new Intent(BROADCAST_VPN_WRAPPER);
        intent.putExtra(BROADCAST_MESSAGE_VPN_REVOKED, true);

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        super.onRevoke();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Foreground starts only when a notification was set, and it starts before the base
        // service handles the command.
        if (mServiceNotification != null) {
            startForegroundNotification(mServiceNotificationId, mServiceNotification, this);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void setLocalIP(String local, String netmask, int mtu, String mode) {

        // Override the mobile device mtu.
        OverrideReconnectBehaviorDeviceStateReceiver wrapperReceiver = (mDeviceStateReceiver instanceof OverrideReconnectBehaviorDeviceStateReceiver) ? (OverrideReconnectBehaviorDeviceStateReceiver) mDeviceStateReceiver : null;

        // Without the wrapper receiver the given MTU passes through unchanged and nothing is
        // logged.
        if (wrapperReceiver != null) {

            // Example: with the override on and getNetworkType returning NETWORK_TYPE_UNKNOWN, a
            // requested MTU of 1500 becomes 1280; otherwise the requested value is logged and
            // kept.
            if (wrapperReceiver.getShouldOverrideMobileMtu() && wrapperReceiver.getNetworkType(this) == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                Timber.Forest.e("Overriding mtu to %d", MTU_MINIMUM_SIZE);
                mtu = MTU_MINIMUM_SIZE;
            } else {
                Timber.Forest.e("Using default MTU %d", mtu);
            }
        }

        super.setLocalIP(local, netmask, mtu, mode);
    }

    /**
     * Registers a device state receiver that applies the MTU and reconnect settings of an
     * {@link OpenVpnProfile}; other profiles use the default receiver.
     *
     * @param management
     */
    @Override
    protected synchronized void registerDeviceStateReceiver(OpenVPNManagement management) {

        // The profile is read once, so the type check and the flag reads below use the same
        // object.
        VpnProfile profile = mProfile;
        final OpenVpnProfile wrapperProfile = (profile instanceof OpenVpnProfile) ? (OpenVpnProfile) profile : null;

        if (wrapperProfile != null) {

            // The receiver listens for connectivity changes and screen on and off.
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);

            // The receiver gets the profile's MTU and reconnect flags at registration. It is fed
            // the current network state once before registering, rather than waiting for the first
            // broadcast.
            mDeviceStateReceiver = new OverrideReconnectBehaviorDeviceStateReceiver(
                    management,
                    this,
                    wrapperProfile.getShouldOverrideMobileMtu(),
                    wrapperProfile.getShouldReconnectOnDifferentNetwork()
            );

            ((OverrideReconnectBehaviorDeviceStateReceiver) mDeviceStateReceiver).networkStateChange(this);

            // Also registered for the engine's traffic updates.
            registerReceiver(mDeviceStateReceiver, filter);

            VpnStatusRegistry.registerStateUpdates(mDeviceStateReceiver);

        } else {

            // Other profiles, including LegacyOpenVpnProfile, get the base receiver, so
            // setLocalIP's MTU override applies only when the installed receiver is the wrapper
            // type.
            super.registerDeviceStateReceiver(management);
        }
    }

    /**
     * Starts the foreground notification through the notification delegate.
     *
     * @param id           The identifier for this notification.
     * @param notification A {@link Notification} object describing what to show to the user.
     * @param service
     */
    @Override
    public void startForegroundNotification(int id, Notification notification, Service service) {
        // Forwards unchanged to the notification delegate.
        notificationDelegate.startForegroundNotification(id, notification, service);
    }
}
