/*
 * Stand-in for the OpenVPN engine's de.blinkt.wlvpnopenvpn.core.DeviceStateReceiver (ics-openvpn fork):
 * follows the device's network; when it goes away for a while the session is reported as NONETWORK, and
 * when a network comes back the session reconnects.
 */
package de.blinkt.wlvpnopenvpn.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Records screen on and off but nothing reads those fields, and ignores byte counts, so in this
 * stub only the network going away and coming back has any effect.
 */
public class DeviceStateReceiver extends BroadcastReceiver implements VpnStatusRegistry.ByteCountListener {

    public enum connectState {
        SHOULDBECONNECTED,
        PENDINGDISCONNECT,
        DISCONNECTED
    }

    private static final long DISCONNECT_WAIT_MS = 20000;

    private final OpenVPNManagement mManagement;
    protected connectState network = connectState.DISCONNECTED;
    protected connectState screen = connectState.SHOULDBECONNECTED;
    protected NetworkInfo lastConnectedNetwork;
    protected final Handler mDisconnectHandler = new Handler(Looper.getMainLooper());
    /**
     * Unlike ics-openvpn, whose delayed disconnect also pauses the session through the management
     * handle, this stub only marks the network DISCONNECTED and reports NONETWORK.
     */
    protected final Runnable mDelayDisconnectRunnable = () -> {
        network = connectState.DISCONNECTED;
        VpnStatusRegistry.updateState("NONETWORK", "", ConnectionStatus.LEVEL_NONETWORK);
    };

    public DeviceStateReceiver(OpenVPNManagement management) {
        mManagement = management;
    }

    public static boolean equalsObj(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            screen = connectState.PENDINGDISCONNECT;
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            screen = connectState.SHOULDBECONNECTED;
        } else {
            networkStateChange(context);
        }
    }

    public void networkStateChange(Context context) {
        NetworkInfo info = getCurrentNetworkInfo(context);
        if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
            mDisconnectHandler.removeCallbacks(mDelayDisconnectRunnable);
            if (network == connectState.DISCONNECTED && lastConnectedNetwork != null) {
                mManagement.reconnect();
            }
            network = connectState.SHOULDBECONNECTED;
            lastConnectedNetwork = info;
        } else if (network == connectState.SHOULDBECONNECTED) {
            network = connectState.PENDINGDISCONNECT;
            mDisconnectHandler.postDelayed(mDelayDisconnectRunnable, DISCONNECT_WAIT_MS);
        }
    }

    public NetworkInfo getCurrentNetworkInfo(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    /** Traffic keeps a paused screen's connection alive in the real engine; this stand-in never pauses for the screen. */
    @Override
    public void updateByteCount(long in, long diffIn, long out, long diffOut) {
    }
}
