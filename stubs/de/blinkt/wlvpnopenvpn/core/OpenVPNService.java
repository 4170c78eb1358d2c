/*
 * Stand-in for the OpenVPN engine's service, de.blinkt.wlvpnopenvpn.core.OpenVPNService (an ics-openvpn
 * fork with a native openvpn binary, which cannot run here). It takes what the module hands it: the
 * profile and argv extras of the start intent, and the config file that argv names. Its session thread
 * checks the config (a remote with a server address, the credentials file of auth-user-pass), resolves
 * the server, and reports the states, log lines and byte counts through VpnStatusRegistry as OpenVPN
 * names them. No tunnel is opened: the bytes counted are the device's (TrafficStats) since connecting.
 */
package de.blinkt.wlvpnopenvpn.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.net.VpnService;
import android.os.IBinder;

import de.blinkt.openvpn.VpnProfile;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/**
 * Runs a Java thread in place of the openvpn process and its management socket, so stopping,
 * reconnecting and notifications work differently from the engine, as noted below.
 */
public class OpenVPNService extends VpnService {
    private static final String NOTIFICATION_CHANNEL = "openvpn_newstat";
    private static final long BYTE_COUNT_INTERVAL_MS = 1000;

    protected VpnProfile mProfile;
    protected DeviceStateReceiver mDeviceStateReceiver;
    private final Session mSession = new Session();
    private boolean mShowLogNotification;

    private final IBinder mBinder = new OpenVPNServiceInternal.Stub() {
        @Override
        public boolean protect(int socket) {
            return OpenVPNService.this.protect(socket);
        }

        @Override
        public void setShowLogNotification(boolean show) {
            mShowLogNotification = show;
        }

        @Override
        public boolean stopVPN(boolean replaceConnection) {
            return mSession.stopVPN(replaceConnection);
        }

        @Override
        public void addAllowedPackage(String packageName) {
            mProfile.mAllowedAppsVpn.add(packageName);
        }

        @Override
        public void removeAllowedPackage(String packageName) {
            mProfile.mAllowedAppsVpn.remove(packageName);
        }

        @Override
        public boolean isAllowedPackage(String packageName) {
            return mProfile.mAllowedAppsVpn.contains(packageName);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String prefix = getPackageName();
        VpnProfile profile = intent == null ? null : (VpnProfile) intent.getSerializableExtra(prefix + ".profile");
        mProfile = profile != null ? profile : ProfileManager.connectedProfile;
        if (mProfile == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String[] argv = intent == null ? null : intent.getStringArrayExtra(prefix + ".ARGV");
        mSession.start(argv != null ? argv : VpnFiles.getArgv(this));
        if (mDeviceStateReceiver == null) {
            registerDeviceStateReceiver(mSession);
        }
        return START_STICKY;
    }

    public OpenVPNManagement getManagement() {
        return mSession;
    }

    protected synchronized void registerDeviceStateReceiver(OpenVPNManagement management) {
        mDeviceStateReceiver = new DeviceStateReceiver(management);
        mDeviceStateReceiver.networkStateChange(this);
        registerReceiver(mDeviceStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        VpnStatusRegistry.registerStateUpdates(mDeviceStateReceiver);
    }

    /** Called when the server assigns the tunnel's address; this stand-in has no server, so it is never called. */
    public void setLocalIP(String local, String netmask, int mtu, String mode) {
    }

    /**
     * The engine posts its status notification through startForeground; this stub only calls
     * notify, and it drops states other than CONNECTED unless the binder has turned log
     * notifications on.
     */
    protected void showNotification(String msg, String tickerText, String channel, long when, ConnectionStatus status) {
        if (status != ConnectionStatus.LEVEL_CONNECTED && !mShowLogNotification) {
            return;
        }
        Notification notification = new Notification.Builder(this, channel).setContentTitle(msg)
                .setTicker(tickerText).setWhen(when).setSmallIcon(android.R.drawable.stat_sys_upload).build();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_CHANNEL.hashCode(), notification);
    }

    public void endVpnService() {
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onRevoke() {
        mSession.stopVPN(false);
        endVpnService();
    }

    @Override
    public void onDestroy() {
        mSession.stopVPN(false);
        if (mDeviceStateReceiver != null) {
            unregisterReceiver(mDeviceStateReceiver);
            VpnStatusRegistry.unregisterStateUpdates(mDeviceStateReceiver);
            mDeviceStateReceiver = null;
        }
        super.onDestroy();
    }

    /** One OpenVPN session: the thread that stands for the openvpn process. */
    private final class Session implements OpenVPNManagement, Runnable {
        private Thread thread;
        private String[] argv;

        synchronized void start(String[] argv) {
            stopVPN(true);
            this.argv = argv;
            thread = new Thread(this, "OpenVPN");
            thread.start();
        }

        @Override
        public synchronized boolean stopVPN(boolean replaceConnection) {
            if (thread == null) {
                return false;
            }
            // Interrupting the thread takes the place of the engine signalling the openvpn
            // process; NOPROCESS is reported here at once, where the engine reports it when the
            // process exits.
            thread.interrupt();
            thread = null;
            if (!replaceConnection) {
                report("NOPROCESS", "No process running.", ConnectionStatus.LEVEL_NOTCONNECTED);
            }
            return true;
        }

        @Override
        public synchronized void reconnect() {
            if (thread != null) {
                // The engine signals the running openvpn process to restart and hears RECONNECTING
                // back from it; here the state is reported directly and the thread is replaced.
                report("RECONNECTING", "", ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
                start(argv);
            }
        }

        private void report(String state, String message, ConnectionStatus level) {
            VpnStatusRegistry.updateState(state, message, level);
            showNotification(state + " " + message, state, NOTIFICATION_CHANNEL, System.currentTimeMillis(), level);
        }

        /** Reports the state unless this session was stopped meanwhile. */
        private void step(String state, String message, ConnectionStatus level) throws InterruptedException {
            synchronized (this) {
                if (Thread.currentThread() != thread) {
                    throw new InterruptedException();
                }
                report(state, message, level);
            }
        }

        /**
         * Matches only the first line whose first space-separated word is the name, so openvpn's
         * quoting, inline blocks and further remote lines are not handled.
         */
        private String[] option(List<String> config, String name) {
            for (String row : config) {
                String[] parts = row.trim().split(" ");
                if (parts[0].equals(name)) {
                    return parts;
                }
            }
            return null;
        }

        private void fail(String state, String message, ConnectionStatus level) throws InterruptedException {
            VpnStatusRegistry.log(message);
            step(state, message, level);
            synchronized (this) {
                thread = null;
            }
        }

        @Override
        public void run() {
            long startIn = TrafficStats.getTotalRxBytes();
            long startOut = TrafficStats.getTotalTxBytes();
            try {
                List<String> config = Files.readAllLines(Paths.get(argv[Arrays.asList(argv).indexOf("--config") + 1]));
                String[] remote = option(config, "remote");
                if (remote == null || remote.length < 2 || remote[1].isEmpty()) {
                    fail("NOPROCESS", "Options error: no server address in remote", ConnectionStatus.LEVEL_NOTCONNECTED);
                    return;
                }
                step("RESOLVE", remote[1], ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
                InetAddress server = InetAddress.getByName(remote[1]);
                String[] proto = option(config, "proto");
                boolean tcp = proto != null && proto.length > 1 && proto[1].startsWith("tcp");
                step(tcp ? "TCP_CONNECT" : "WAIT", server.getHostAddress(), ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
                String[] auth = option(config, "auth-user-pass");
                if (auth != null) {
                    step("AUTH", "", ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
                    List<String> credentials = Files.readAllLines(Paths.get(auth[1]));
                    if (credentials.size() < 2 || credentials.get(0).isEmpty() || credentials.get(1).isEmpty()) {
                        fail("AUTH_FAILED", "Missing user name or password", ConnectionStatus.LEVEL_AUTH_FAILED);
                        return;
                    }
                }
                step("GET_CONFIG", "", ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
                // The ADD_ROUTES state that openvpn reports between ASSIGN_IP and CONNECTED is not
                // reported here.
                step("ASSIGN_IP", "", ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
                step("CONNECTED", "SUCCESS," + server.getHostAddress(), ConnectionStatus.LEVEL_CONNECTED);
                VpnStatusRegistry.setConnectedVpn(mProfile.getUUID().toString());
                long in = 0;
                long out = 0;
                while (true) {
                    Thread.sleep(BYTE_COUNT_INTERVAL_MS);
                    long newIn = TrafficStats.getTotalRxBytes() - startIn;
                    long newOut = TrafficStats.getTotalTxBytes() - startOut;
                    synchronized (this) {
                        if (Thread.currentThread() != thread) {
                            return;
                        }
                        VpnStatusRegistry.updateByteCount(newIn, newIn - in, newOut, newOut - out);
                    }
                    in = newIn;
                    out = newOut;
                }
            } catch (InterruptedException e) {
                // stopped
            } catch (IOException e) {
                try {
                    fail("NOPROCESS", e.toString(), ConnectionStatus.LEVEL_NOTCONNECTED);
                } catch (InterruptedException stopped) {
                    // stopped
                }
            }
        }
    }
}
