/*
 * Drives the VPN engine. connect turns a ConnectionConfiguration into an engine configuration for
 * OpenVPN, IKEv2 or WireGuard and hands it to VpnApi, and disconnect asks the engine to stop. The
 * engine reports back through the IVpnStateListener callbacks registered in the constructor. These
 * feed Rx subjects that callers observe for state, label, connected server and pop, and data
 * usage. updateVpnState is the only writer of the state field, the timing data and both state
 * streams, whether connect calls it or the engine does.
 */
package com.cyvano.vpn.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.text.TextUtils;

import com.cyvano.log.AppLogger;
import com.cyvano.vpn.core.configuration.VpnConnectionProtocol;
import com.cyvano.vpn.core.connection.Connection;
import com.cyvano.vpn.core.connection.ConnectionConfiguration;
import com.cyvano.vpn.core.connection.ConnectionData;
import com.cyvano.vpn.core.connection.VpnConfiguration;
import com.cyvano.vpn.core.connection.VpnConnectionFactory;
import com.cyvano.vpn.core.connection.IpAddress;
import com.cyvano.vpn.core.connection.VpnGeoManager;
import com.cyvano.vpn.core.data.DataUsageRecord;
import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.http.interactor.function.ServerToPopJoinFunction;
import com.cyvano.vpn.models.Pop;
import com.cyvano.vpn.models.Protocol;
import com.cyvano.vpn.models.Server;
import com.cyvano.vpn.module.common.R;
import com.cyvano.vpn.module.common.api.IVpnDataTransferred;
import com.cyvano.vpn.module.common.api.IVpnLog;
import com.cyvano.vpn.module.common.api.IVpnStateListener;
import com.cyvano.vpn.module.common.api.VpnApi;
import com.cyvano.vpn.module.common.api.attachment.ScrambleAttachment;
import com.cyvano.vpn.module.common.api.auth.ICredentialsAuthentication;
import com.cyvano.vpn.module.common.api.configuration.IVpnConfiguration;
import com.cyvano.vpn.module.common.api.configuration.notification.NotificationConfiguration;
import com.cyvano.vpn.module.openvpn.api.auth.OpenVpnAuth;
import com.cyvano.vpn.module.openvpn.api.configuration.OpenVpnConfiguration;
import com.cyvano.vpn.module.openvpn.api.configuration.OpenVpnConfigurationAttachment;
import com.cyvano.vpn.module.strongswan.api.configuration.StrongSwanConfiguration;
import com.cyvano.vpn.module.strongswan.api.model.StrongSwanVpnProfile;
import com.cyvano.vpn.module.strongswan.api.model.StrongSwanVpnType;
import com.vallazo.vpn.module.wireguard.api.connection.WireGuardConfiguration;
import com.vallazo.vpn.module.wireguard.api.model.VpnProfile;
import com.wireguard.config.Interface;
import com.wireguard.config.Peer;

import java.util.Collections;
import java.util.Date;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * Routes a connection configuration to the VPN engine and holds what the engine reports: the state
 * and its label (a string resource id), the connected server and pop, and the data usage.
 */
public final class VpnRouter implements IVpnStateListener {
    /**
     * Request code for the consent dialog that prepareVpn starts; the activity's onActivityResult
     * receives it again with the user's answer.
     */
    public static final int REQUEST_VPN_PERMISSION = 7001;

    private final Context context;
    private final VpnStatusManager vpnStatusManager;
    private final VpnConnectionFactory vpnConnectionFactory;
    private final ServerToPopJoinFunction serverToPopJoinFunction;
    private final VpnGeoManager vpnGeoManager;
    private final VpnApi vpnApi;
    /**
     * Tracks when the current connection began; only updateVpnState starts and stops it, and
     * getConnectionDate and getConnectionDuration read it.
     */
    private final ConnectionData connectionData = new ConnectionData(0, 1, null);

    /**
     * Both state subjects start at the disconnected values, so a new subscriber gets a current
     * state at once, even before the engine has reported anything.
     */
    private final BehaviorSubject<Integer> vpnStateSubject = BehaviorSubject.create(STATE_DISCONNECTED);
    private final BehaviorSubject<Integer> vpnDetailedStateSubject = BehaviorSubject.create(R.string.vpn_api_state_disconnected);
    /**
     * No seed values: subscribers get nothing until connect has reached the engine once, and after
     * that they get the latest server or pop.
     */
    private final BehaviorSubject<Pop> connectedPopSubject = BehaviorSubject.create();
    private final BehaviorSubject<Server> connectedServerSubject = BehaviorSubject.create();
    /**
     * A PublishSubject does not replay, so a subscriber sees only traffic reported after it
     * subscribes.
     */
    private final PublishSubject<DataUsageRecord> dataUsageRecordSubject = PublishSubject.create();

    /**
     * volatile so that isConnected and getVpnState, which read without the lock, see the latest
     * value written under updateVpnState's lock.
     */
    private volatile int vpnState = STATE_DISCONNECTED;

    public VpnRouter(Context context, VpnStatusManager vpnStatusManager, VpnConnectionFactory vpnConnectionFactory,
                     ServerToPopJoinFunction serverToPopJoinFunction, VpnGeoManager vpnGeoManager) {
        this.context = context;
        this.vpnStatusManager = vpnStatusManager;
        this.vpnConnectionFactory = vpnConnectionFactory;
        this.serverToPopJoinFunction = serverToPopJoinFunction;
        this.vpnGeoManager = vpnGeoManager;
        this.vpnApi = new VpnApi(context);
        // From here on the engine calls onStateChanged, onDataTransferred and onLog on this
        // router.
        this.vpnApi.addListener(this);
    }

    /**
     * Emits true once the engine has been handed the connection; the state streams report the rest.
     * The server's maintenance status is refreshed in the database on the way.
     */
    public Observable<Boolean> connect(ConnectionConfiguration configuration) {
        // The configuration and server are read when connect is called. Nothing else runs until
        // subscription, and defer repeats the whole chain for each subscriber, including the
        // WireGuard state update.
        VpnConfiguration vpnConfiguration = configuration.getVpnConfiguration();
        Server server = vpnConfiguration.getServer();
        return Observable.defer(() -> {
            if (vpnConfiguration.getConnectionProtocol() == VpnConnectionProtocol.WIREGUARD) {
                // Only WireGuard announces CONNECTING this early, with a label for getting its
                // configuration; other protocols show no change until the engine reports one.
                updateVpnState(STATE_CONNECTING, VpnResourceIds.string.vpn_state_label_getting_wireguard_config);
            }
            // The maintenance value is only logged and does not change what follows. first() takes
            // one pop join for the server, and an empty result fails the chain with
            // NoSuchElementException before the engine is reached.
            return vpnStatusManager.getServerMaintenanceStatus(server)
                    .doOnNext(maintenance -> AppLogger.INSTANCE.log("Server maintenance: " + maintenance))
                    .flatMap(maintenance -> ((Observable<?>) serverToPopJoinFunction.call(server)).first())
                    .flatMap(popJoin -> vpnConnectionFactory.getConnection(vpnConfiguration, configuration.getLoginCredentials(), configuration.getNotificationConfiguration(), configuration.getVpnRevokedNotification())
                            .toObservable()
                            .map(connection -> {
                                // Runs once the factory has produced the connection; the pop comes
                                // from the join found above for the same server.
                                Pop pop = ((PopJoin) popJoin).getPop();
                                vpnGeoManager.updateGeoInfo(server, pop);
                                // Server and pop are published before vpnApi.connect, so observers
                                // see the target before any engine state change for it.
                                connectedServerSubject.onNext(server);
                                connectedPopSubject.onNext(pop);
                                vpnApi.connect(toVpnConfiguration((Connection) connection));
                                return true;
                            }));
        });
    }

    /**
     * The engine module's configuration for a connection: OpenVPN, IKEv2 (strongSwan) or WireGuard.
     */
    private IVpnConfiguration<?> toVpnConfiguration(Connection connection) {
        Server server = connection.getServer();
        Protocol protocol = connection.getProtocol();
        NotificationConfiguration notification = connection.getNotificationConfiguration();
        NotificationConfiguration revokedNotification = connection.getVpnRevokedNotification();
        // Any protocol other than WIREGUARD and IKEV2 is built as OpenVPN by the default branch.
        switch (connection.getConnectionProtocol()) {
            case WIREGUARD: {
                // The app's own WireGuard interface and peer models are converted into the
                // wireguard config types through their parse builders.
                com.cyvano.vpn.core.wireguard.api.model.Interface clientInterface = connection.getWireGuardClientInterface();
                com.cyvano.vpn.core.wireguard.api.model.Peer serverPeer = connection.getWireGuardClientPeer();
                Interface tunnelInterface = new Interface.Builder()
                        .parsePrivateKey(clientInterface.getPrivateKey())
                        .parseAddresses(clientInterface.getAddress())
                        .build();
                Peer peer = new Peer.Builder()
                        .parsePublicKey(serverPeer.getPublicKey())
                        .parseEndpoint(serverPeer.getEndpoint())
                        .parseAllowedIPs(TextUtils.join(",", serverPeer.getAllowedIPs()))
                        .build();
                // The profile holds exactly one peer, the server.
                return new WireGuardConfiguration(new VpnProfile(Collections.singletonList(peer), tunnelInterface, connection.getDomains()),
                        notification, revokedNotification);
            }
            case IKEV2: {
                ICredentialsAuthentication credentials = connection.getCredentialsAuthentication();
                // A missing DNS entry is passed on as null instead of an address.
                IpAddress dns = connection.getDns();
                return new StrongSwanConfiguration(new StrongSwanVpnProfile(server.getHost(), credentials.getUsername(), credentials.getPassword(),
                        null, null, connection.getRemoteId(), null, null, protocol.getPort(), null,
                        StrongSwanVpnType.IKEV2_EAP, dns == null ? null : dns.getAddress(), null, connection.getDomains()),
                        notification, revokedNotification);
            }
            default: {
                ICredentialsAuthentication credentials = connection.getCredentialsAuthentication();
                // The comparison ignores case: "tcp" or "TCP" gives TCP, while "udp", any other
                // text or null gives UDP.
                com.cyvano.vpn.module.openvpn.api.configuration.Protocol transport = "TCP".equalsIgnoreCase(protocol.getProtocol())
                        ? com.cyvano.vpn.module.openvpn.api.configuration.Protocol.TCP.INSTANCE
                        : com.cyvano.vpn.module.openvpn.api.configuration.Protocol.UDP.INSTANCE;
                OpenVpnConfigurationAttachment attachment = new OpenVpnConfigurationAttachment();
                if (connection.isScrambleOn()) {
                    attachment.mergeFrom(new ScrambleAttachment(ScrambleAttachment.OBFUSCATE, protocol.getScrambleWord()));
                }
                return new OpenVpnConfiguration(new com.cyvano.vpn.module.openvpn.api.configuration.ConnectionConfiguration(
                        server.getHost(), transport, protocol.getCipher(), protocol.getPort(),
                        connection.getShouldOverrideMobileMtu(), connection.isReconnectOn(), connection.isLocalLanAllowed(),
                        connection.getSplitTunnelApps(), connection.getDomains()),
                        new OpenVpnAuth.CredentialsOpenVpnAuth(credentials.getUsername(), credentials.getPassword()),
                        notification, revokedNotification, attachment);
            }
        }
    }

    public Observable<Boolean> disconnect() {
        // Nothing happens until subscription. true only means the request was made; the resulting
        // states arrive later through onStateChanged.
        return Observable.fromCallable(() -> {
            vpnApi.disconnect();
            return true;
        });
    }

    /**
     * Asks the user for the VPN permission when the app does not hold it yet.
     */
    public void prepareVpn(Activity activity) {
        // The user's answer goes to the activity's onActivityResult, not to this router;
        // isVpnPrepared can check the outcome afterwards.
        Intent intent = VpnService.prepare(activity);
        if (intent != null) {
            activity.startActivityForResult(intent, REQUEST_VPN_PERMISSION);
        }
    }

    public boolean isVpnPrepared() {
        // Same test as prepareVpn, but using the stored context: a null intent means consent is
        // already granted.
        return VpnService.prepare(context) == null;
    }

    public boolean isConnected() {
        return vpnState == STATE_CONNECTED;
    }

    /**
     * Sets the state and its label together, so the two streams stay in step.
     */
    public synchronized void updateVpnState(int state, int detailedState) {
        vpnState = state;
        // Only CONNECTED starts the timer and only the two disconnected states stop it; states
        // such as CONNECTING leave it as it was.
        if (state == STATE_CONNECTED) {
            connectionData.start();
        } else if (state == STATE_DISCONNECTED || state == STATE_DISCONNECTED_ERROR) {
            connectionData.stop();
        }
        // The state is emitted before its label, and the lock keeps a concurrent call from
        // slipping its own pair in between the two.
        vpnStateSubject.onNext(state);
        vpnDetailedStateSubject.onNext(detailedState);
    }

    @Override
    public void onStateChanged(int state, int detailedState) {
        // detailedState must be a string resource id, since getString resolves it for the log and
        // throws on an unknown id.
        AppLogger.INSTANCE.log("VPN state " + state + ": " + context.getString(detailedState));
        updateVpnState(state, detailedState);
    }

    @Override
    public void onDataTransferred(IVpnDataTransferred vpnDataTransferred) {
        // Each record is stamped with the time it reached this method, in epoch milliseconds.
        dataUsageRecordSubject.onNext(new DataUsageRecord(vpnDataTransferred, System.currentTimeMillis()));
    }

    @Override
    public void onLog(IVpnLog log) {
        AppLogger.INSTANCE.log(String.valueOf(log));
    }

    public int getVpnState() {
        return vpnState;
    }

    public Date getConnectionDate() {
        // Built from the start time recorded when the state last became CONNECTED.
        return new Date(connectionData.getStartTime());
    }

    public long getConnectionDuration() {
        return connectionData.getElapsedMillis();
    }

    public Observable<Integer> getVpnStateObservable() {
        // asObservable hides the subject, so callers can subscribe but cannot push values; the
        // other getters work the same way.
        return vpnStateSubject.asObservable();
    }

    public Observable<Integer> getVpnDetailedStateObservable() {
        return vpnDetailedStateSubject.asObservable();
    }

    public Observable<Pop> getVpnConnectedPopObservable() {
        return connectedPopSubject.asObservable();
    }

    /**
     * The connected server, whose host is the VPN's IP address.
     */
    public Observable<Server> getIpAddressObservable() {
        return connectedServerSubject.asObservable();
    }

    /**
     * One value, true unless the VPN is connected now.
     */
    public Observable<Boolean> getVpnDisconnectObservable() {
        // first() takes the subject's current value and completes: CONNECTED gives false and
        // CONNECTING gives true.
        return vpnStateSubject.first().map(state -> state != STATE_CONNECTED);
    }

    public Observable<DataUsageRecord> getDataUsageRecordObservable() {
        return dataUsageRecordSubject.asObservable();
    }
}
