/*
 * Entry point that owns one current IVpnConnection and relays its events to listeners. connect()
 * first tears down the current connection. It then either builds a new connection from the
 * configuration and starts it on a shared single-thread executor, or, if the old one is still
 * shutting down, parks the configuration as pending. The notify methods post Runnables to the main
 * looper so VpnStateManager informs listeners on the main thread. A state change that finds the
 * connection disconnected starts the pending configuration. The object lock guards vpnConnection
 * and pendingConnection.
 */
package com.cyvano.vpn.module.common.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.cyvano.vpn.module.common.api.configuration.IVpnConfiguration;
import com.cyvano.vpn.module.common.api.connectivity.ConnectivityNetworkStateProvider;
import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class VpnApi implements IVpnApi {

    /**
     * Shared sentinel meaning there is no connection. It is compared by identity, so it must
     * remain a single instance.
     */
    private static final IVpnConnection NULL_CONNECTION = new NullVpnConnection();

    /**
     * A single worker thread shared by all connection attempts
     */
    private static final ExecutorService EXECUTOR_SERVICE = new ThreadPoolExecutor(0, 1,
            60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    private final IVpnStateManager vpnStateManager;
    private final Handler handler;
    private final Context context;
    /**
     * Configuration waiting for the current connection to finish disconnecting. Only the latest is
     * kept, because each queued connect() overwrites it.
     */
    private IVpnConfiguration pendingConnection = null;
    private IVpnConnection vpnConnection;
    private final INetworkStateProvider networkStateProvider;

    public VpnApi(Context context) {
        // The application context is kept so this long-lived object does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
        // Handler on the main looper, through which every listener notification is posted.
        handler = new Handler(Looper.getMainLooper());
        vpnStateManager = new VpnStateManager();
        vpnConnection = NULL_CONNECTION;

        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null, in which case new connections receive a null
        // networkStateProvider.
        if (connectivityManager != null) {
            networkStateProvider = new ConnectivityNetworkStateProvider(connectivityManager);
        } else {
            networkStateProvider = null;
        }
    }

    @Override
    public void connect(IVpnConfiguration vpnConfiguration) {
        // Tearing down first either swaps a finished connection for NULL_CONNECTION, which lets
        // the branch below start at once, or asks a live connection to stop, which sends this call
        // to the pending branch.
        disconnect();

        synchronized (this) {
            if (vpnConnection == NULL_CONNECTION) {
                // Open up our tunnel
                this.vpnConnection = vpnConfiguration.createVpnConnection(
                        context,
                        this,
                        networkStateProvider
                );

                // The runner goes to EXECUTOR_SERVICE, which has at most one thread and an
                // unbounded queue. Attempts therefore run one after another, and the thread exits
                // after 60 idle seconds.
                Runnable vpnConnectionRunner = new VpnConnectionRunner(vpnConnection);

                /**
                 * Execute the connection in its own thread so it doesn't block the application
                 */
                getExecutorService().execute(vpnConnectionRunner);
            } else {
                // This connection will take over as soon as the current connection completely disconnects
                pendingConnection = vpnConfiguration;
            }
        }
    }

    @Override
    public void addListener(IVpnStateListener listener) {
        vpnStateManager.addListener(listener);
    }

    @Override
    public void notifyDataTransferred(IVpnDataTransferred vpnDataTransferred) {
        Runnable dataTransferNotifier = new DataTransferNotifier(vpnStateManager, vpnDataTransferred);
        handler.post(dataTransferNotifier);
    }

    @Override
    public void notifyStateChanged(int state, int detailedState) {
        Runnable stateChangeNotifier = new StateChangeNotifier(vpnStateManager, state, detailedState);
        handler.post(stateChangeNotifier);

        IVpnConfiguration queuedConnection = null;
        synchronized (this) {
            // This reads the connection's own current state, not the posted value, and only
            // STATE_DISCONNECTED, not STATE_DISCONNECTED_ERROR, releases the pending
            // configuration.
            if (vpnConnection.getCurrentState() == IVpnStateListener.STATE_DISCONNECTED && pendingConnection != null) {
                queuedConnection = pendingConnection;
                pendingConnection = null;
            }
        }
        // connect() is called outside the lock. Its disconnect() swaps the finished connection for
        // NULL_CONNECTION, so the pending configuration starts instead of being queued again.
        if (queuedConnection != null) {
            connect(queuedConnection);
        }
    }

    @Override
    public void disconnect() {
        IVpnConnection liveConnection;
        synchronized (this) {
            // Both disconnected states count as finished. For NULL_CONNECTION this simply returns,
            // so calling disconnect() with no connection does nothing.
            if (this.vpnConnection.getCurrentState() == IVpnStateListener.STATE_DISCONNECTED ||
                    this.vpnConnection.getCurrentState() == IVpnStateListener.STATE_DISCONNECTED_ERROR) {
                // Already disconnected: drop the finished connection
                if (this.vpnConnection != NULL_CONNECTION) {
                    this.vpnConnection = NULL_CONNECTION;
                }
                return;
            }
            liveConnection = this.vpnConnection;
        }
        // Called outside the lock: a connection reports its states back through
        // notifyStateChanged while it holds its own lock.
        liveConnection.disconnect();
    }

    @Override
    public void notifyLog(IVpnLog vpnLog) {
        Runnable logNotifier = new LogNotifier(vpnStateManager, vpnLog);
        handler.post(logNotifier);
    }

    /**
     * Returns the static executor, so every VpnApi instance starts its connections on the same
     * worker thread.
     */
    public ExecutorService getExecutorService() {
        return EXECUTOR_SERVICE;
    }
}
