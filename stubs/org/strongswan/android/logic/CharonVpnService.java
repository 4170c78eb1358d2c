/*
 * Stand-in for strongSwan's org.strongswan.android.logic.CharonVpnService (the VpnService around the
 * native charon IKE daemon, which cannot run here). It takes the profile bundle VPNModuleStrongSwanVpnStateService
 * starts it with, looks the profile up by its _uuid in the data source, and on its connection thread
 * checks the gateway (a server address that resolves) and moves the bound VpnStateService through
 * CONNECTING, CONNECTED, DISCONNECTING and DISABLED, with LOOKUP_FAILED when the gateway is missing or
 * does not resolve. No tunnel is opened.
 */
package org.strongswan.android.logic;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import org.strongswan.android.data.VpnProfile;
import org.strongswan.android.data.VpnProfileDataSource;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.UUID;

public class CharonVpnService extends VpnService implements Runnable, VpnStateService.VpnStateListener {
    static final String DISCONNECT_ACTION = "org.strongswan.android.CharonVpnService.DISCONNECT";
    private static final int NOTIFICATION_ID = 1;

    protected String mLogFile;
    protected String mAppDir;
    protected Handler mHandler;
    protected VpnProfileDataSource mDataSource;
    protected Thread mConnectionHandler;
    protected volatile VpnStateService mService;
    protected volatile boolean mShowNotification;
    private VpnProfile mNextProfile;
    private boolean mProfileUpdated;

    protected final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = ((VpnStateService.LocalBinder) service).getService();
            mService.registerListener(CharonVpnService.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            VpnProfile profile = null;
            Bundle extras = intent.getExtras();
            if (!DISCONNECT_ACTION.equals(intent.getAction()) && extras != null && extras.getString("_uuid") != null) {
                profile = mDataSource.getVpnProfile(UUID.fromString(extras.getString("_uuid")));
            }
            synchronized (this) {
                mNextProfile = profile;
                mProfileUpdated = true;
                notifyAll();
            }
            if (mConnectionHandler.getState() == Thread.State.NEW) {
                mConnectionHandler.start();
            }
        }
        return START_NOT_STICKY;
    }

    /** The connection thread: takes up each profile onStartCommand hands over, stopping the current one first. */
    @Override
    public void run() {
        VpnProfile current = null;
        while (true) {
            VpnProfile next;
            synchronized (this) {
                try {
                    while (!mProfileUpdated || mService == null) {
                        wait(100);
                    }
                } catch (InterruptedException e) {
                    return;
                }
                mProfileUpdated = false;
                next = mNextProfile;
            }
            if (current != null) {
                mService.setState(VpnStateService.State.DISCONNECTING);
                current = null;
            }
            if (next == null) {
                mService.setState(VpnStateService.State.DISABLED);
                stopForeground(true);
                continue;
            }
            mService.startConnection(next);
            addNotification();
            try {
                if (next.getGateway() == null || next.getGateway().isEmpty()) {
                    throw new UnknownHostException("no gateway");
                }
                InetAddress.getByName(next.getGateway());
                current = next;
                mService.setState(VpnStateService.State.CONNECTED);
            } catch (UnknownHostException e) {
                mService.setError(VpnStateService.ErrorState.LOOKUP_FAILED);
                mService.setState(VpnStateService.State.DISABLED);
            }
        }
    }

    protected void addNotification() {
        mHandler.post(() -> {
            mShowNotification = true;
            startForeground(NOTIFICATION_ID, new Notification.Builder(this, "org.strongswan.android")
                    .setContentTitle(mService.getState().name()).setSmallIcon(android.R.drawable.stat_sys_upload).build());
        });
    }

    /** Shows the new state in the notification while one is shown. */
    @Override
    public void stateChanged() {
        if (mShowNotification) {
            addNotification();
        }
    }

    @Override
    public void onRevoke() {
        synchronized (this) {
            mNextProfile = null;
            mProfileUpdated = true;
            notifyAll();
        }
    }

    @Override
    public void onDestroy() {
        mConnectionHandler.interrupt();
        if (mService != null) {
            mService.unregisterListener(this);
        }
        unbindService(mServiceConnection);
        super.onDestroy();
    }
}
