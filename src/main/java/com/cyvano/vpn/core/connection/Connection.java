/*
 * Carries the full set of settings for one VPN connection in final fields, which are filled only
 * through the nested Builder. A caller creates a Builder, applies setters in any order, and then
 * calls build(). The Builder starts with OpenVPN as the connection protocol, debug level 3, and
 * empty lists for split-tunnel apps and domains. build() copies each builder field into a new
 * Connection without checking anything, so a value that was never set keeps its Java default
 * (null, 0 or false). The two lists are passed by reference, so a Connection shares them with its
 * Builder and with every other Connection built from that Builder.
 */
package com.cyvano.vpn.core.connection;

import com.cyvano.vpn.core.configuration.VpnConnectionProtocol;
import com.cyvano.vpn.core.wireguard.api.model.Interface;
import com.cyvano.vpn.core.wireguard.api.model.Peer;
import com.cyvano.vpn.models.Protocol;
import com.cyvano.vpn.models.Server;
import com.cyvano.vpn.module.common.api.auth.ICredentialsAuthentication;
import com.cyvano.vpn.module.common.api.configuration.notification.NotificationConfiguration;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is final, and both constructors take a Builder, so every instance reflects some
 * builder's state at the moment build() ran.
 */
public final class Connection {
    private final VpnConnectionProtocol connectionProtocol;
    private final ICredentialsAuthentication credentialsAuthentication;
    private final int debugLevel;
    private final IpAddress dns;
    private final List<String> domains;
    private final boolean isLocalLanAllowed;
    private final boolean isReconnectOn;
    private final boolean isScrambleOn;
    private final NotificationConfiguration notificationConfiguration;
    private final int port;
    private final Protocol protocol;
    private final String protocolConfig;
    private final String remoteId;
    private final Server server;
    private final boolean shouldOverrideMobileMtu;
    /**
     * Both lists are the very objects the builder held at build time. Changing their contents
     * through the builder, or through these getters, alters what every Connection sharing them
     * sees.
     */
    private final List<String> splitTunnelApps;
    private final NotificationConfiguration vpnRevokedNotification;
    private final Interface wireGuardClientInterface;
    private final Peer wireGuardClientPeer;

    public VpnConnectionProtocol getConnectionProtocol() {
        return this.connectionProtocol;
    }

    public ICredentialsAuthentication getCredentialsAuthentication() {
        return this.credentialsAuthentication;
    }

    public int getDebugLevel() {
        return this.debugLevel;
    }

    public IpAddress getDns() {
        return this.dns;
    }

    public List<String> getDomains() {
        return this.domains;
    }

    public NotificationConfiguration getNotificationConfiguration() {
        return this.notificationConfiguration;
    }

    public int getPort() {
        return this.port;
    }

    public Protocol getProtocol() {
        return this.protocol;
    }

    public String getRemoteId() {
        return this.remoteId;
    }

    public Server getServer() {
        return this.server;
    }

    public boolean getShouldOverrideMobileMtu() {
        return this.shouldOverrideMobileMtu;
    }

    public List<String> getSplitTunnelApps() {
        return this.splitTunnelApps;
    }

    public NotificationConfiguration getVpnRevokedNotification() {
        return this.vpnRevokedNotification;
    }

    public Interface getWireGuardClientInterface() {
        return this.wireGuardClientInterface;
    }

    public Peer getWireGuardClientPeer() {
        return this.wireGuardClientPeer;
    }

    public boolean isLocalLanAllowed() {
        return this.isLocalLanAllowed;
    }

    public boolean isReconnectOn() {
        return this.isReconnectOn;
    }

    public boolean isScrambleOn() {
        return this.isScrambleOn;
    }

    /**
     * Reads each value through the builder's getters at this moment. Later setter calls on the
     * same builder therefore affect only Connections built afterwards, except for list contents,
     * which stay shared.
     */
    private Connection(Builder builder) {
        this.credentialsAuthentication = builder.getCredentialsAuthentication();
        this.server = builder.getServer();
        this.remoteId = builder.getRemoteId();
        // The builder names this flag isScramble; the value is copied as is and exposed here as
        // isScrambleOn().
        this.isScrambleOn = builder.isScramble();
        this.isReconnectOn = builder.isReconnectOn();
        this.port = builder.getPort();
        this.protocolConfig = builder.getProtocolConfig();
        this.protocol = builder.getProtocol();
        this.notificationConfiguration = builder.getNotificationConfiguration();
        this.connectionProtocol = builder.getConnectionProtocol();
        this.debugLevel = builder.getDebugLevel();
        this.splitTunnelApps = builder.getSplitTunnelApps();
        this.domains = builder.getDomains();
        // The builder names this flag isLocalLanEnabled; only the name changes here, and it is
        // read back through isLocalLanAllowed().
        this.isLocalLanAllowed = builder.isLocalLanEnabled();
        this.shouldOverrideMobileMtu = builder.getShouldOverrideMobileMtu();
        this.vpnRevokedNotification = builder.getVpnRevokedNotification();
        this.wireGuardClientInterface = builder.getWireGuardClientInterface();
        this.wireGuardClientPeer = builder.getWireGuardClientPeer();
        this.dns = builder.getDns();
    }

    /**
     * build() calls this public entry point; the marker argument is ignored and build passes null
     * for it, so the private constructor does all the work.
     */
    public Connection(Builder builder, DefaultConstructorMarker defaultConstructorMarker) {
        this(builder);
    }

    /**
     * Each setter stores its value and returns this same Builder, so calls can be chained. A later
     * call to the same setter overwrites the earlier value.
     */
    public static final class Builder {
        private VpnConnectionProtocol connectionProtocol;
        private ICredentialsAuthentication credentialsAuthentication;
        private int debugLevel;
        private IpAddress dns;
        private List<String> domains;
        private boolean isLocalLanEnabled;
        private boolean isReconnectOn;
        private boolean isScramble;
        private NotificationConfiguration notificationConfiguration;
        private int port;
        private Protocol protocol;
        private String protocolConfig;
        private String remoteId;
        private Server server;
        private boolean shouldOverrideMobileMtu;
        private List<String> splitTunnelApps;
        private NotificationConfiguration vpnRevokedNotification;
        private Interface wireGuardClientInterface;
        private Peer wireGuardClientPeer;

        /**
         * Everything not set here also starts at a default: port 0, every boolean false, and
         * remoteId, server, protocol, protocolConfig, credentials, both notifications, DNS and
         * both WireGuard objects null.
         */
        public Builder() {
            this.connectionProtocol = VpnConnectionProtocol.OPENVPN;
            this.debugLevel = 3;
            this.splitTunnelApps = new ArrayList();
            this.domains = new ArrayList();
        }

        public final Builder setNotificationConfiguration(NotificationConfiguration notificationConfiguration) {
            // Like every setter here that takes an object, this rejects null through Kotlin's
            // parameter check. The check throws before the field changes, so a previously set
            // value survives the failed call.
            Intrinsics.checkNotNullParameter(notificationConfiguration, "notificationConfiguration");
            this.notificationConfiguration = notificationConfiguration;
            return this;
        }

        /**
         * No range check is made: any int, including 0 or a negative number, is stored as the
         * port.
         */
        public final Builder setPort(int port) {
            this.port = port;
            return this;
        }

        public final Builder setProtocol(Protocol protocol) {
            Intrinsics.checkNotNullParameter(protocol, "protocol");
            this.protocol = protocol;
            return this;
        }

        /**
         * The text is stored without parsing and copied unchanged into the Connection's
         * protocolConfig field.
         */
        public final Builder setProtocolConfig(String protocolConfig) {
            Intrinsics.checkNotNullParameter(protocolConfig, "protocolConfig");
            this.protocolConfig = protocolConfig;
            return this;
        }

        public final Builder setReconnectOn(boolean isReconnectOn) {
            this.isReconnectOn = isReconnectOn;
            return this;
        }

        public final Builder setRemoteId(String remoteId) {
            Intrinsics.checkNotNullParameter(remoteId, "remoteId");
            this.remoteId = remoteId;
            return this;
        }

        public final Builder setScramble(boolean isScramble) {
            this.isScramble = isScramble;
            return this;
        }

        public final Builder setServer(Server server) {
            Intrinsics.checkNotNullParameter(server, "server");
            this.server = server;
            return this;
        }

        public final Builder setShouldOverrideMobileMtu(boolean shouldOverrideMobileMtu) {
            this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
            return this;
        }

        /**
         * The list replaces the default empty ArrayList and is stored as given, not copied. The
         * caller therefore keeps a live handle on the same list the built Connection will return.
         */
        public final Builder setSplitTunnelApps(List<String> splitTunnelApps) {
            Intrinsics.checkNotNullParameter(splitTunnelApps, "splitTunnelApps");
            this.splitTunnelApps = splitTunnelApps;
            return this;
        }

        public final Builder setVpnRevokedNotification(NotificationConfiguration notificationConfiguration) {
            Intrinsics.checkNotNullParameter(notificationConfiguration, "vpnRevokedNotification");
            this.vpnRevokedNotification = notificationConfiguration;
            return this;
        }

        public final Builder setWireGuardClientInterface(Interface wireGuardClientInterface) {
            Intrinsics.checkNotNullParameter(wireGuardClientInterface, "wireGuardClientInterface");
            this.wireGuardClientInterface = wireGuardClientInterface;
            return this;
        }

        public final Builder setWireGuardClientPeer(Peer peer) {
            Intrinsics.checkNotNullParameter(peer, "wireGuardClientPeer");
            this.wireGuardClientPeer = peer;
            return this;
        }

        public final Builder setCredentialsAuthentication(ICredentialsAuthentication iCredentialsAuthentication) {
            Intrinsics.checkNotNullParameter(iCredentialsAuthentication, "credentialsAuthentication");
            this.credentialsAuthentication = iCredentialsAuthentication;
            return this;
        }

        /**
         * Creates a new Connection on every call and leaves the builder usable. build() on a fresh
         * Builder yields an OpenVPN connection at debug level 3 with a null server, protocol and
         * credentials.
         */
        public final Connection build() {
            return new Connection(this, null);
        }

        /**
         * These getters let the Connection constructor read the builder's state. They return the
         * fields directly, lists included.
         */
        public final VpnConnectionProtocol getConnectionProtocol() {
            return this.connectionProtocol;
        }

        /**
         * Replaces the OPENVPN default. Null is rejected here and the default is non-null, so
         * connectionProtocol is never null.
         */
        public final Builder setConnectionProtocol(VpnConnectionProtocol vpnConnectionProtocol) {
            Intrinsics.checkNotNullParameter(vpnConnectionProtocol, "connectionProtocol");
            this.connectionProtocol = vpnConnectionProtocol;
            return this;
        }

        public final ICredentialsAuthentication getCredentialsAuthentication() {
            return this.credentialsAuthentication;
        }

        public final int getDebugLevel() {
            return this.debugLevel;
        }

        /**
         * Overwrites the default of 3 with any int; no bounds are enforced.
         */
        public final Builder setDebugLevel(int debugLevel) {
            this.debugLevel = debugLevel;
            return this;
        }

        public final IpAddress getDns() {
            return this.dns;
        }

        /**
         * Stores the IpAddress reference itself, so Connection.getDns() later returns this same
         * object.
         */
        public final Builder setDns(IpAddress ipAddress) {
            Intrinsics.checkNotNullParameter(ipAddress, "dns");
            this.dns = ipAddress;
            return this;
        }

        public final List<String> getDomains() {
            return this.domains;
        }

        /**
         * The list is shared in the same way as with setSplitTunnelApps. Null is rejected and the
         * default is an empty list, so getDomains() never returns null.
         */
        public final Builder setDomains(List<String> domains) {
            Intrinsics.checkNotNullParameter(domains, "domains");
            this.domains = domains;
            return this;
        }

        public final NotificationConfiguration getNotificationConfiguration() {
            return this.notificationConfiguration;
        }

        public final Protocol getProtocol() {
            return this.protocol;
        }

        public final String getProtocolConfig() {
            return this.protocolConfig;
        }

        public final Server getServer() {
            return this.server;
        }

        public final boolean getShouldOverrideMobileMtu() {
            return this.shouldOverrideMobileMtu;
        }

        public final NotificationConfiguration getVpnRevokedNotification() {
            return this.vpnRevokedNotification;
        }

        public final Interface getWireGuardClientInterface() {
            return this.wireGuardClientInterface;
        }

        public final Peer getWireGuardClientPeer() {
            return this.wireGuardClientPeer;
        }

        public final String getRemoteId() {
            return this.remoteId;
        }

        public final int getPort() {
            return this.port;
        }

        public final List<String> getSplitTunnelApps() {
            return this.splitTunnelApps;
        }

        public final Builder setLocalLanEnabled(boolean isLocalLanEnabled) {
            this.isLocalLanEnabled = isLocalLanEnabled;
            return this;
        }

        public final boolean isLocalLanEnabled() {
            return this.isLocalLanEnabled;
        }

        public final boolean isReconnectOn() {
            return this.isReconnectOn;
        }

        public final boolean isScramble() {
            return this.isScramble;
        }
    }
}
