/*
 * Runs one OpenVPN connection for a fixed server. connect fills a raw template resource, merges
 * the caller's attachment, loads a CA certificate and saves all of it with the credentials as a
 * named profile in ProfileManager, then binds VPNModuleOpenVPNService. When the binding arrives,
 * OpenVpnServiceConnection gets the service interface, sets the ongoing notification and starts
 * the saved profile. State, byte counts and log lines come back through VpnStatusRegistry
 * listeners and go to the IVpnStateManager. A local broadcast that reports a revoked VPN shows a
 * notification and disconnects. connect and disconnect are synchronized and share the isListening,
 * isBound and pendingConnectionRequest flags, which control what each one registers or undoes.
 */
package com.cyvano.vpn.module.openvpn.api.connection;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.core.app.NotificationManagerCompat;

import com.cyvano.vpn.module.common.api.IVpnConnection;
import com.cyvano.vpn.module.common.api.IVpnStateListener;
import com.cyvano.vpn.module.common.api.IVpnStateManager;
import com.cyvano.vpn.module.common.api.attachment.ConfigurationAttachment;
import com.cyvano.vpn.module.common.api.auth.ICredentialsAuthentication;
import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration;
import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider;
import com.cyvano.vpn.module.common.api.io.RawStringLoader;
import com.cyvano.vpn.module.common.api.log.VpnLog;
import com.cyvano.vpn.module.openvpn.api.configuration.OpenVpnConfigurationAttachment;
import com.cyvano.vpn.module.openvpn.api.encryption.IOpenVpnEncryption;
import com.cyvano.vpn.module.openvpn.api.profile.LegacyOpenVpnProfile;
import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evroria.vpn.R;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.wlvpnopenvpn.core.LogItem;
import de.blinkt.wlvpnopenvpn.core.OpenVPNServiceInternal;
import de.blinkt.wlvpnopenvpn.core.OpenVPNServiceInternalNotification;
import de.blinkt.wlvpnopenvpn.core.ProfileManager;
import de.blinkt.wlvpnopenvpn.core.VpnFiles;
import de.blinkt.wlvpnopenvpn.core.VpnStatusRegistry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Created only through the nested Builder, because the constructor is private. An instance can
 * connect again after disconnect, since disconnect clears isListening and isBound.
 */
public class OpenVpnLegacyConnection implements IVpnConnection {


    private final Context context;
    private final IVpnStateManager vpnStateManager;
    private final INetworkStateProvider networkStateProvider;
    private final ICredentialsAuthentication vpnAuthentication;
    private final IOpenVpnEncryption openVpnEncryption;
    private final String protocol;
    private final String hostname;
    private final String ip;
    private final INotificationConfiguration notificationConfiguration;
    private final ConfigurationAttachment attachment;

    /**
     * Name of the profile saved by the last connect. onServiceConnected looks the profile up by
     * this name, and connect sets it before requesting the binding.
     */
    private String currentVpnProfileName;

    /**
     * Set through setCurrentState only. It is volatile so getCurrentState and the revoke receiver
     * see values written inside the synchronized connect and disconnect.
     */
    private volatile int currentState;
    /**
     * Set just before bindService and cleared first in disconnect. onServiceConnected starts the
     * VPN only while it is true, so a binding that completes after disconnect starts nothing.
     */
    private volatile boolean pendingConnectionRequest = false;
    /**
     * True while the three VpnStatusRegistry listeners are registered. It keeps connect from
     * registering them twice and keeps disconnect from unregistering them when they are absent.
     */
    private volatile boolean isListening;

    private final VpnStateListener vpnStateListener;
    private final OpenVpnLogListener vpnLogListener;
    private final ServiceConnection serviceConnection;

    /**
     * Service interface obtained in onServiceConnected. While it is non-null, disconnect calls
     * stopVPN and clears the connected profile. disconnect and onServiceDisconnected both reset it
     * to null.
     */
    private OpenVPNServiceInternal openVPNServiceInternal;

    /**
     * True from bindService until the connection is unbound, so it is unbound only once.
     */
    private volatile boolean isBound;

    /**
     * This value and the next two are copied into the profile that connect builds.
     */
    private boolean isLocalLanEnabled;
    private List<String> splitTunnelApps;
    private boolean shouldOverrideMobileMtu;
    private final INotificationConfiguration vpnRevokedNotification;

    /**
     * Creates the state, log and service-connection callbacks once per instance. connect registers
     * these exact objects and disconnect unregisters the same ones.
     */
    private OpenVpnLegacyConnection(
            Context context,
            IVpnStateManager vpnStateManager,
            INetworkStateProvider networkStateProvider,
            ICredentialsAuthentication vpnAuthentication,
            IOpenVpnEncryption openVpnEncryption,
            String protocol,
            String hostname,
            String ip,
            INotificationConfiguration notificationConfiguration,
            ConfigurationAttachment attachment,
            boolean isLocalLanEnabled,
            List splitTunnelApps,
            boolean shouldOverrideMobileMtu,
            INotificationConfiguration vpnRevokedNotification) {
        this.context = context;
        this.vpnStateManager = vpnStateManager;
        this.networkStateProvider = networkStateProvider;
        this.vpnAuthentication = vpnAuthentication;
        this.openVpnEncryption = openVpnEncryption;
        this.protocol = protocol;
        this.hostname = hostname;
        this.ip = ip;
        this.notificationConfiguration = notificationConfiguration;
        this.attachment = attachment;
        vpnStateListener = new VpnStateListener(vpnStateManager);
        vpnLogListener = new OpenVpnLogListener();
        serviceConnection = new OpenVpnServiceConnection();

        this.isLocalLanEnabled = isLocalLanEnabled;
        this.splitTunnelApps = splitTunnelApps;
        this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
        this.vpnRevokedNotification = vpnRevokedNotification;
    }



    /**
     * Returns the CA certificate text, or an empty string if reading the raw resource throws
     * IOException. connect then builds the profile with that empty certificate.
     */
    private String loadCertificate() {
        try {
            return readCertificateResource();
        } catch (IOException e) {
            return "";
        }
    }

    private String readCertificateResource() throws IOException {
        return new RawStringLoader(this.context, com.cyvano.vpn.module.common.R.raw.vpn_api_ca_app)
                .readRawResource();
    }

    /**
     * Fills the template, adds it to a new OpenVpnConfigurationAttachment, merges the caller's
     * attachment into it and returns the rendered text. Appending happens only after render
     * succeeds, so an IOException from any step leaves the builder empty and the result is an
     * empty string.
     */
    private String buildConfiguration() {
        StringBuilder configString = new StringBuilder();
        try {
            String template = buildConfigTemplate();
            OpenVpnConfigurationAttachment configurationAttachment = new OpenVpnConfigurationAttachment();
            configurationAttachment.addConfiguration(template);
            configurationAttachment.mergeFrom(attachment);
            configString.append(configurationAttachment.render());
        } catch (IOException e) {
        }

        return configString.toString();
    }

    /**
     * Reads the default template and replaces each placeholder token. For example, a port of 443
     * turns <PORTPLACEHOLDER> into the text 443. replaceAll reads its second argument as a
     * replacement pattern, so the protocol, ip, hostname and cipher must not contain '$' or '\'.
     */
    private String buildConfigTemplate() throws IOException {
        return new RawStringLoader(this.context, com.cyvano.vpn.module.common.R.raw.vpn_api_default_config_ovpn)
                .readRawResource()
                .replaceAll("<PROTOPLACEHOLDER>", protocol)
                .replaceAll("<IPPLACEHOLDER>", ip)
                .replaceAll("<SERVERPLACEHOLDER>", hostname)
                .replaceAll("<PORTPLACEHOLDER>", Integer.toString(openVpnEncryption.getPort()))
                .replaceAll("<CIPHERPLACEHOLDER>", openVpnEncryption.getCipher());
    }

    /**
     * Handles the scenario that the user has granted access to the VPN but
     * later revoked that access.  Safe to call multiple times.
     */
    private void handleVpnRevoked() {
        // Acts only while connecting or connected. disconnect sets STATE_DISCONNECTED, so a
        // repeated call returns here.
        if (getCurrentState() != IVpnStateListener.STATE_CONNECTED && getCurrentState() != IVpnStateListener.STATE_CONNECTING) {
            return;
        }
        // Show a notification
        NotificationManagerCompat nm = NotificationManagerCompat.from(this.context);
        // Without a configured revoked notification the connection is still torn down, but nothing
        // is shown.
        if (vpnRevokedNotification != null) {
            nm.notify(vpnRevokedNotification.getNotificationId(), this.vpnRevokedNotification.getNotification());
        }
        disconnect();
    }

    /**
     * Updates only the local field. Each caller reports the same state to vpnStateManager
     * separately, just before calling this.
     */
    private void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    /**
     * Only prepares the connection on the caller's thread. The tunnel itself starts later in
     * onServiceConnected, after the bind completes. Each preparation stage reports
     * STATE_CONNECTING with its own message resource.
     */
    @Override
    public synchronized void connect() {
        // Skipped on a second connect without a disconnect in between, because isListening is
        // still true.
        if (!isListening) {
            VpnStatusRegistry.registerStateListener(this.vpnStateListener);
            // The same VpnStateListener object receives both state changes and byte-count updates.
            VpnStatusRegistry.registerStateUpdates(this.vpnStateListener);

            VpnStatusRegistry.registerLogListener(this.vpnLogListener);
            isListening = true;
        }

        // Without a network this stops before any profile is saved or service bound. The listeners
        // stay registered until disconnect.
        if (this.networkStateProvider.getNetworkState() == INetworkStateProvider.NETWORK_DISCONNECTED) {
            this.vpnStateManager.notifyStateChanged(IVpnStateListener.STATE_DISCONNECTED_ERROR, R.string.vpn_network_unavailable);
            setCurrentState(IVpnStateListener.STATE_DISCONNECTED_ERROR);
            return;
        }

        try {
            // Get the Configuration data together
            this.vpnStateManager.notifyStateChanged(IVpnStateListener.STATE_CONNECTING, R.string.vpn_config_loading);
            setCurrentState(IVpnStateListener.STATE_CONNECTING);

            String configData = this.buildConfiguration();

            // Load in the certificate
            this.vpnStateManager.notifyStateChanged(IVpnStateListener.STATE_CONNECTING, R.string.vpn_auth_loading);
            setCurrentState(IVpnStateListener.STATE_CONNECTING);
            String certData = this.loadCertificate();

            // Generating profile info
            this.vpnStateManager.notifyStateChanged(IVpnStateListener.STATE_CONNECTING, R.string.vpn_config_written);
            setCurrentState(IVpnStateListener.STATE_CONNECTING);

            // Next, we now create the legacy profile and save it
            VpnProfile vpnProfile = new LegacyOpenVpnProfile.Builder(
                    context.getPackageName(),
                    configData,
                    certData,
                    vpnAuthentication.getUsername(),
                    vpnAuthentication.getPassword()
            )
                    .setSplitTunnelApps(splitTunnelApps)
                    .setLocalLanAllowed(isLocalLanEnabled)
                    .setOverrideMobileMtu(shouldOverrideMobileMtu)
                    .build();

            // An existing profile with the same name is removed before the new one is added. The
            // name then maps to the profile built here when onServiceConnected looks it up.
            ProfileManager vpnProfileList = ProfileManager.getInstance(this.context);
            VpnProfile existingProfile = vpnProfileList.getProfileByName(vpnProfile.mName);
            if (existingProfile != null) {
                vpnProfileList.removeProfile(context, existingProfile);
            }

            vpnProfileList.addProfile(vpnProfile);

            this.currentVpnProfileName = vpnProfile.mName;

            // Now we start the Service
            pendingConnectionRequest = true;
            Intent intent = new Intent(context, VPNModuleOpenVPNService.class);
            intent.setAction("de.blinkt.openvpn.START_SERVICE");
            // BIND_AUTO_CREATE creates the service if it is not running. onServiceConnected
            // arrives later and asynchronously, and pendingConnectionRequest must already be true
            // by then.
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            isBound = true;
            // Listens on the local broadcast manager for the wrapper broadcast that can report a
            // revoke. disconnect unregisters this receiver.
            LocalBroadcastManager.getInstance(context).registerReceiver(broadCastOnRevokeReceiver, new IntentFilter(
                    "de.blinkt.openvpn.core.BROADCAST_VPN_WRAPPER"));
        } catch (Exception exception) {
            // Any failure while preparing is logged and the connection is torn down as by
            // disconnect.
            VpnStatusRegistry.logException(exception);
            disconnect();
        }
    }

    /**
     * Reports STATE_DISCONNECTED, then unregisters the listeners, stops the VPN through the
     * service, unbinds and removes the revoke receiver. On a repeated call the flag-guarded steps
     * do nothing, but the disconnected state is reported again each time.
     */
    @Override
    public synchronized void disconnect() {
        // Cleared first so that a binding completing during or after teardown does not start the
        // profile.
        pendingConnectionRequest = false;
        this.vpnStateManager.notifyStateChanged(IVpnStateListener.STATE_DISCONNECTED, R.string.vpn_disconnected);
        setCurrentState(IVpnStateListener.STATE_DISCONNECTED);

        if (isListening) {
            VpnStatusRegistry.unregisterStateListener(this.vpnStateListener);
            VpnStatusRegistry.unregisterStateUpdates(this.vpnStateListener);
            VpnStatusRegistry.unregisterLogListener(this.vpnLogListener);

            this.isListening = false;
        }

        if (openVPNServiceInternal != null) {
            try {
                // A RemoteException here is logged and teardown continues, so the connected
                // profile is still cleared and the service still unbound.
                openVPNServiceInternal.stopVPN(false);
            } catch (RemoteException e) {
                VpnStatusRegistry.logException(e);
            }
            // Removes the connected-profile record that onServiceConnected set before starting the
            // VPN.
            ProfileManager.clearConnectedVpnProfile(context);
            openVPNServiceInternal = null;
        }
        // Runs even when no service object was obtained, as long as the service is still bound.
        if (isBound) {
            // Cleared before unbindService so onServiceDisconnected, which checks the same flag
            // under the same lock, does not unbind a second time.
            isBound = false;
            context.unbindService(serviceConnection);
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadCastOnRevokeReceiver);
    }

    /**
     * Reads the volatile field without taking the lock, so any thread can call it without waiting
     * for connect or disconnect.
     */
    @Override
    public int getCurrentState() {
        return currentState;
    }


    /**
     * The constructor takes the required values and the setters take the optional ones. The
     * defaults are local LAN off, MTU override off, an empty split-tunnel list and no revoked
     * notification.
     */
    public static class Builder {
        private Context context;
        private IVpnStateManager vpnStateManager;
        private INetworkStateProvider networkStateProvider;
        private ICredentialsAuthentication vpnAuthentication;
        private IOpenVpnEncryption openVpnEncryption;
        private String protocol;
        private String hostname;
        private String ip;
        private INotificationConfiguration notificationConfiguration;
        private ConfigurationAttachment attachment;

        private boolean isLocalLanEnabled = false;
        private boolean shouldOverrideMobileMtu = false;
        /**
         * Starts as an empty list, so the profile gets a list rather than null unless
         * setSplitTunnelApps is given null.
         */
        private List<String> splitTunnelApps = new ArrayList<>(0);
        private INotificationConfiguration vpnRevokedNotification;

        public Builder(Context context,
                       IVpnStateManager vpnStateManager,
                       INetworkStateProvider networkStateProvider,
                       ICredentialsAuthentication vpnAuthentication,
                       IOpenVpnEncryption openVpnEncryption,
                       String protocol,
                       String hostname,
                       String ip,
                       INotificationConfiguration notificationConfiguration,
                       ConfigurationAttachment attachment) {
            this.context = context;
            this.vpnStateManager = vpnStateManager;
            this.networkStateProvider = networkStateProvider;
            this.vpnAuthentication = vpnAuthentication;
            this.openVpnEncryption = openVpnEncryption;
            this.protocol = protocol;
            this.hostname = hostname;
            this.ip = ip;
            this.notificationConfiguration = notificationConfiguration;
            this.attachment = attachment;
        }

        /**
         * Each call creates a separate connection. The split-tunnel list object held here is
         * passed on as is.
         */
        public OpenVpnLegacyConnection build() {
            return new OpenVpnLegacyConnection(
                    this.context,
                    this.vpnStateManager,
                    this.networkStateProvider,
                    this.vpnAuthentication,
                    this.openVpnEncryption,
                    this.protocol,
                    this.hostname,
                    this.ip,
                    this.notificationConfiguration,
                    this.attachment,
                    this.isLocalLanEnabled,
                    this.splitTunnelApps,
                    this.shouldOverrideMobileMtu,
                    this.vpnRevokedNotification
            );
        }

        public Builder setLocalLanEnabled(boolean localLanEnabled) {
            isLocalLanEnabled = localLanEnabled;
            return this;
        }

        public Builder setOverrideMobileMtu(boolean overrideMobileMtu) {
            shouldOverrideMobileMtu = overrideMobileMtu;
            return this;
        }

        public Builder setSplitTunnelApps(List splitTunnelApps) {
            this.splitTunnelApps = splitTunnelApps;
            return this;
        }

        /**
         * If this is never called, the field stays null and a revoke disconnects without showing a
         * notification.
         */
        public Builder setVpnRevokedNotification(INotificationConfiguration notificationConfiguration) {
            this.vpnRevokedNotification = notificationConfiguration;
            return this;
        }
    }

    /**
     * Listens for the Log updates from the VPN
     */
    private class OpenVpnLogListener implements VpnStatusRegistry.VpnLogListener {
        @Override
        public void newLog(LogItem entry) {
            // Turns the log item into text using the connection's context and forwards it to the
            // state manager as a VpnLog.
            VpnLog log = new VpnLog(entry.getString(context));
            vpnStateManager.notifyLog(log);
        }
    }

    /**
     * Finishes the connection once the bind started in connect succeeds, and drops the bound state
     * if the service goes away.
     */
    private class OpenVpnServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Does nothing once disconnect has cleared the request flag.
            if (pendingConnectionRequest) {
                OpenVPNServiceInternalNotification internalNotification = OpenVPNServiceInternalNotification.Stub.asInterface(service);
                try {
                    // On RemoteException the field is not set here, but the notification is still
                    // set and the profile still started below.
                    openVPNServiceInternal = internalNotification.asOpenVPNServiceInternal();
                } catch (RemoteException e) {
                }

                // Now we set the Service Notification
                try {
                    // Passes the id and notification from notificationConfiguration to the
                    // service. A RemoteException is ignored and the code goes on to start the
                    // profile.
                    internalNotification.setServiceNotification(
                            notificationConfiguration.getNotificationId(),
                            notificationConfiguration.getNotification());
                } catch (RemoteException e) {
                }

                // Connect now
                VpnProfile profile = ProfileManager.getInstance(context).
                        getProfileByName(currentVpnProfileName);
                // If the profile saved in connect is no longer found, the service stays bound but
                // no VPN is started.
                if (profile != null) {
                    // The profile is recorded as connected before startOpenVpn runs, and
                    // disconnect later clears that record.
                    ProfileManager.setConnectedVpnProfile(context, profile);
                    VpnFiles.startOpenVpn(profile, context);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Locks the outer instance, the same monitor that connect and disconnect use, so this
            // isBound check and unbind cannot interleave with the unbind in disconnect.
            synchronized (OpenVpnLegacyConnection.this) {
                openVPNServiceInternal = null;
                if (isBound) {
                    isBound = false;
                    context.unbindService(this);
                }
            }
        }
    }

    /**
     * Handles the VPN wrapper broadcast when it reports a revoked VPN.
     */
    private BroadcastReceiver broadCastOnRevokeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the presence of the revoked extra is checked; its value is never read.
            if (intent.hasExtra("de.blinkt.openvpn.core.VPN_REVOKED")) {
                handleVpnRevoked();
            }
        }
    };
}
