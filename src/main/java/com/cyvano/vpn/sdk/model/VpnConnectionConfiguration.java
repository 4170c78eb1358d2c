/*
 * Holds VPN connection settings as an immutable object, normally assembled through the nested
 * Builder from a required username and password plus optional overrides. Builder fields start at
 * fixed defaults, and setters replace them and return the same Builder for chaining. build passes
 * every field to the public constructor, after swapping the generic default port for the default
 * port of the chosen connection protocol. Lists pass by reference at each step, so the
 * configuration sees later changes to a list the caller handed in. equals and hashCode cover all
 * sixteen fields.
 */
package com.cyvano.vpn.sdk.model;

import kotlin.NoWhenBranchMatchedException;

import com.cyvano.vpn.core.configuration.ApiAuthMode;
import com.cyvano.vpn.core.connection.IpAddress;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class VpnConnectionConfiguration {
    private final ApiAuthMode apiAuthMode;
    private final VpnConnectionProtocolOptions connectionProtocol;
    private final int debugLevel;
    /**
     * May be null: the constructor does not check it, and a Builder-made instance always holds
     * null because no Builder method assigns dns.
     */
    private final IpAddress dns;
    private final List<String> domains;
    /**
     * A Builder-made instance always holds false here, because no Builder method assigns this
     * flag.
     */
    private final boolean isLocalLanEnabled;
    private final String password;
    private final VpnPortOptions port;
    private final VpnProtocolOptions protocol;
    private final boolean reconnectOn;
    /**
     * May be null; a Builder-made instance gets null unless setRemoteId was called.
     */
    private final String remoteId;
    private final boolean scrambleOn;
    /**
     * A Builder-made instance always holds true, the value the Builder constructor sets and no
     * Builder method changes.
     */
    private final boolean shouldLoadBalanceRestrictByProtocol;
    private final boolean shouldOverrideMobileMtu;
    private final List<String> splitTunnelApps;
    private final String username;

    /**
     * Collects settings for one or more configurations; because build writes the resolved port
     * back into this object and hands over its list references, configurations built from one
     * Builder share that state with it.
     */
    public static final class Builder {
        private ApiAuthMode apiAuthMode;
        private VpnConnectionProtocolOptions connectionProtocol;
        private int debugLevel;
        private IpAddress dns;
        private List<String> domains;
        private boolean isLocalLanEnabled;
        private final String password;
        private VpnPortOptions port;
        private VpnProtocolOptions protocol;
        private boolean reconnectOn;
        private String remoteId;
        private boolean scrambleOn;
        private boolean shouldLoadBalanceRestrictByProtocol;
        private boolean shouldOverrideMobileMtu;
        private List<String> splitTunnelApps;
        private final String username;

        /**
         * Both credentials must be non-null, but empty strings pass the check.
         */
        public Builder(String username, String password) {
            Intrinsics.checkNotNullParameter(username, "username");
            Intrinsics.checkNotNullParameter(password, "password");
            this.username = username;
            this.password = password;
            // Defaults are reconnect on, the generic default port, UDP, OpenVPN, empty lists,
            // username and password API auth, and load-balance restriction on; scrambleOn,
            // shouldOverrideMobileMtu and isLocalLanEnabled stay false, debugLevel 0, remoteId and
            // dns null.
            this.reconnectOn = true;
            this.port = VpnPortOptions.PORT_DEFAULT;
            this.protocol = VpnProtocolOptions.PROTOCOL_UDP;
            this.connectionProtocol = VpnConnectionProtocolOptions.OPENVPN;
            // One fresh ArrayList per Builder, handed as the same object to every configuration it
            // builds.
            this.splitTunnelApps = new ArrayList();
            this.domains = new ArrayList();
            this.apiAuthMode = ApiAuthMode.USERNAME_PASSWORD_AUTH;
            this.shouldLoadBalanceRestrictByProtocol = true;
        }

        public final Builder setApiAuthMode(ApiAuthMode apiAuthMode) {
            Intrinsics.checkNotNullParameter(apiAuthMode, "apiAuthMode");
            this.apiAuthMode = apiAuthMode;
            return this;
        }

        /**
         * Passes all sixteen fields positionally, so the argument order must match the
         * constructor's parameter list; several adjacent parameters share a type and would not
         * fail to compile if swapped.
         */
        public final VpnConnectionConfiguration build() {
            // The generic default port is replaced by the default port of the chosen connection protocol
            if (Intrinsics.areEqual((Object) this.port, (Object) VpnPortOptions.PORT_DEFAULT)) {
                // Example: a default Builder with setConnectionProtocol(WIREGUARD) reaches here
                // with PORT_DEFAULT and leaves with PORT_DEFAULT_WIREGUARD; any explicitly set
                // port skips this switch.
                switch (this.connectionProtocol) {
                    case OPENVPN:
                        // The chosen port is stored in the Builder field, so after one build it no
                        // longer equals PORT_DEFAULT; a later build with another connection
                        // protocol keeps this port unless setPort(PORT_DEFAULT) is called again.
                        this.port = VpnPortOptions.PORT_DEFAULT_OPENVPN;
                        break;
                    case WIREGUARD:
                        this.port = VpnPortOptions.PORT_DEFAULT_WIREGUARD;
                        break;
                    case IKEV2:
                        this.port = VpnPortOptions.PORT_DEFAULT_IKEV2;
                        break;
                    default:
                        // Reached by any connection protocol value other than the three above,
                        // which fails the build instead of keeping the generic port.
                        throw new NoWhenBranchMatchedException();
                }
            }
            return new VpnConnectionConfiguration(this.username, this.password, this.scrambleOn, this.reconnectOn, this.remoteId, this.port, this.protocol, this.connectionProtocol, this.debugLevel, this.isLocalLanEnabled, this.splitTunnelApps, this.domains, this.shouldOverrideMobileMtu, this.apiAuthMode, this.shouldLoadBalanceRestrictByProtocol, this.dns);
        }

        public final Builder setConnectionProtocol(VpnConnectionProtocolOptions vpnConnectionProtocolOptions) {
            Intrinsics.checkNotNullParameter(vpnConnectionProtocolOptions, "connectionProtocol");
            this.connectionProtocol = vpnConnectionProtocolOptions;
            return this;
        }

        /**
         * Any int is accepted and stored without range checks.
         */
        public final Builder setDebugLevel(int debugLevel) {
            this.debugLevel = debugLevel;
            return this;
        }

        /**
         * Keeps the caller's list itself, not a copy, so later edits to it change domains, equals
         * and hashCode in every configuration built from this Builder.
         */
        public final Builder setDomains(List<String> list) {
            Intrinsics.checkNotNullParameter(list, "domains");
            this.domains = list;
            return this;
        }

        /**
         * Passing PORT_DEFAULT turns the per-protocol substitution in build back on.
         */
        public final Builder setPort(VpnPortOptions vpnPortOptions) {
            Intrinsics.checkNotNullParameter(vpnPortOptions, "port");
            this.port = vpnPortOptions;
            return this;
        }

        public final Builder setProtocol(VpnProtocolOptions vpnProtocolOptions) {
            Intrinsics.checkNotNullParameter(vpnProtocolOptions, "vpnProtocol");
            this.protocol = vpnProtocolOptions;
            return this;
        }

        public final Builder setReconnectOn(boolean reconnectOn) {
            this.reconnectOn = reconnectOn;
            return this;
        }

        /**
         * Rejects null, so once set, the remote id can't be cleared back to null through this
         * Builder.
         */
        public final Builder setRemoteId(String remoteId) {
            Intrinsics.checkNotNullParameter(remoteId, "remoteId");
            this.remoteId = remoteId;
            return this;
        }

        public final Builder setScrambleOn(boolean scrambleOn) {
            this.scrambleOn = scrambleOn;
            return this;
        }

        public final Builder setShouldOverrideMobileMtu(boolean shouldOverrideMobileMtu) {
            this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
            return this;
        }

        /**
         * Same reference rule as setDomains: the list is kept, not copied.
         */
        public final Builder setSplitTunnelApps(List<String> list) {
            Intrinsics.checkNotNullParameter(list, "splitTunnelApps");
            this.splitTunnelApps = list;
            return this;
        }
    }

    /**
     * Callers of this public constructor bypass build, so PORT_DEFAULT is stored unchanged and no
     * defaults apply; every reference except remoteId and dns is null-checked, and the lists are
     * stored as given.
     */
    public VpnConnectionConfiguration(String username, String password, boolean scrambleOn, boolean reconnectOn, String remoteId, VpnPortOptions port, VpnProtocolOptions protocol, VpnConnectionProtocolOptions connectionProtocol, int debugLevel, boolean isLocalLanEnabled, List<String> splitTunnelApps, List<String> domains, boolean shouldOverrideMobileMtu, ApiAuthMode apiAuthMode, boolean shouldLoadBalanceRestrictByProtocol, IpAddress dns) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(port, "port");
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        Intrinsics.checkNotNullParameter(connectionProtocol, "connectionProtocol");
        Intrinsics.checkNotNullParameter(splitTunnelApps, "splitTunnelApps");
        Intrinsics.checkNotNullParameter(domains, "domains");
        Intrinsics.checkNotNullParameter(apiAuthMode, "apiAuthMode");
        this.username = username;
        this.password = password;
        this.scrambleOn = scrambleOn;
        this.reconnectOn = reconnectOn;
        this.remoteId = remoteId;
        this.port = port;
        this.protocol = protocol;
        this.connectionProtocol = connectionProtocol;
        this.debugLevel = debugLevel;
        this.isLocalLanEnabled = isLocalLanEnabled;
        this.splitTunnelApps = splitTunnelApps;
        this.domains = domains;
        this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
        this.apiAuthMode = apiAuthMode;
        this.shouldLoadBalanceRestrictByProtocol = shouldLoadBalanceRestrictByProtocol;
        this.dns = dns;
    }

    public final ApiAuthMode getApiAuthMode() {
        return this.apiAuthMode;
    }

    public final VpnConnectionProtocolOptions getConnectionProtocol() {
        return this.connectionProtocol;
    }

    public final int getDebugLevel() {
        return this.debugLevel;
    }

    public final IpAddress getDns() {
        return this.dns;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this configuration's equals
     * and hashCode.
     */
    public final List<String> getDomains() {
        return this.domains;
    }

    public final String getPassword() {
        return this.password;
    }

    public final VpnPortOptions getPort() {
        return this.port;
    }

    public final VpnProtocolOptions getProtocol() {
        return this.protocol;
    }

    public final boolean getReconnectOn() {
        return this.reconnectOn;
    }

    public final String getRemoteId() {
        return this.remoteId;
    }

    public final boolean getScrambleOn() {
        return this.scrambleOn;
    }

    public final boolean getShouldLoadBalanceRestrictByProtocol() {
        return this.shouldLoadBalanceRestrictByProtocol;
    }

    public final boolean getShouldOverrideMobileMtu() {
        return this.shouldOverrideMobileMtu;
    }

    public final List<String> getSplitTunnelApps() {
        return this.splitTunnelApps;
    }

    /**
     * Null, empty or whitespace-only domains give the bare username; otherwise the domain is
     * appended after '@' as given, without trimming. Example: username u1 with domain dom gives
     * u1@dom, with two spaces gives u1, and with a leading space gives 'u1@ dom'.
     */
    public final String getUsernameForDomain(String domain) {
        if (domain == null || StringsKt.isBlank(domain)) {
            return this.username;
        }
        return this.username + '@' + domain;
    }

    public final boolean isLocalLanEnabled() {
        return this.isLocalLanEnabled;
    }

    /**
     * Checks fields in constructor order; areEqual counts two null remote ids or two null dns
     * values as equal, and lists match only with equal elements in the same order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnConnectionConfiguration)) {
            return false;
        }
        VpnConnectionConfiguration vpnConnectionConfiguration = (VpnConnectionConfiguration) obj;
        if (!Intrinsics.areEqual((Object) this.username, (Object) vpnConnectionConfiguration.username)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.password, (Object) vpnConnectionConfiguration.password)) {
            return false;
        }
        if (this.scrambleOn != vpnConnectionConfiguration.scrambleOn) {
            return false;
        }
        if (this.reconnectOn != vpnConnectionConfiguration.reconnectOn) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.remoteId, (Object) vpnConnectionConfiguration.remoteId)) {
            return false;
        }
        // Port goes through equals, while protocol, connectionProtocol and apiAuthMode are
        // compared by reference.
        if (!Intrinsics.areEqual((Object) this.port, (Object) vpnConnectionConfiguration.port)) {
            return false;
        }
        if (this.protocol != vpnConnectionConfiguration.protocol) {
            return false;
        }
        if (this.connectionProtocol != vpnConnectionConfiguration.connectionProtocol) {
            return false;
        }
        if (this.debugLevel != vpnConnectionConfiguration.debugLevel) {
            return false;
        }
        if (this.isLocalLanEnabled != vpnConnectionConfiguration.isLocalLanEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.splitTunnelApps, (Object) vpnConnectionConfiguration.splitTunnelApps)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.domains, (Object) vpnConnectionConfiguration.domains)) {
            return false;
        }
        if (this.shouldOverrideMobileMtu != vpnConnectionConfiguration.shouldOverrideMobileMtu) {
            return false;
        }
        if (this.apiAuthMode != vpnConnectionConfiguration.apiAuthMode) {
            return false;
        }
        if (this.shouldLoadBalanceRestrictByProtocol != vpnConnectionConfiguration.shouldLoadBalanceRestrictByProtocol) {
            return false;
        }
        if (Intrinsics.areEqual((Object) this.dns, (Object) vpnConnectionConfiguration.dns)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in equals order, so equal objects hash alike; a
        // boolean adds 1231 for true and 1237 for false.
        int hashCode = ((((((this.username.hashCode() * 31) + this.password.hashCode()) * 31) + Boolean.hashCode(this.scrambleOn)) * 31) + Boolean.hashCode(this.reconnectOn)) * 31;
        String remoteId = this.remoteId;
        // A null remoteId or dns adds 0, which keeps the hash in line with areEqual treating two
        // nulls as equal.
        int dnsHash = 0;
        int hashCode2 = (((((((((((((((((((((hashCode + (remoteId == null ? 0 : remoteId.hashCode())) * 31) + this.port.hashCode()) * 31) + this.protocol.hashCode()) * 31) + this.connectionProtocol.hashCode()) * 31) + this.debugLevel) * 31) + Boolean.hashCode(this.isLocalLanEnabled)) * 31) + this.splitTunnelApps.hashCode()) * 31) + this.domains.hashCode()) * 31) + Boolean.hashCode(this.shouldOverrideMobileMtu)) * 31) + this.apiAuthMode.hashCode()) * 31) + Boolean.hashCode(this.shouldLoadBalanceRestrictByProtocol)) * 31;
        IpAddress ipAddress = this.dns;
        if (ipAddress != null) {
            dnsHash = ipAddress.hashCode();
        }
        return hashCode2 + dnsHash;
    }

    public String toString() {
        String username = this.username;
        String password = this.password;
        boolean scrambleOn = this.scrambleOn;
        boolean reconnectOn = this.reconnectOn;
        String remoteId = this.remoteId;
        VpnPortOptions vpnPortOptions = this.port;
        VpnProtocolOptions vpnProtocolOptions = this.protocol;
        VpnConnectionProtocolOptions vpnConnectionProtocolOptions = this.connectionProtocol;
        int debugLevel = this.debugLevel;
        boolean isLocalLanEnabled = this.isLocalLanEnabled;
        List<String> splitTunnelApps = this.splitTunnelApps;
        List<String> domains = this.domains;
        boolean shouldOverrideMobileMtu = this.shouldOverrideMobileMtu;
        ApiAuthMode apiAuthMode = this.apiAuthMode;
        boolean shouldLoadBalanceRestrictByProtocol = this.shouldLoadBalanceRestrictByProtocol;
        IpAddress ipAddress = this.dns;
        // Lists all sixteen fields in constructor order, password included, with null remoteId or
        // dns printed as null.
        return "VpnConnectionConfiguration(username=" + username + ", password=" + password + ", scrambleOn=" + scrambleOn + ", reconnectOn=" + reconnectOn + ", remoteId=" + remoteId + ", port=" + vpnPortOptions + ", protocol=" + vpnProtocolOptions + ", connectionProtocol=" + vpnConnectionProtocolOptions + ", debugLevel=" + debugLevel + ", isLocalLanEnabled=" + isLocalLanEnabled + ", splitTunnelApps=" + splitTunnelApps + ", domains=" + domains + ", shouldOverrideMobileMtu=" + shouldOverrideMobileMtu + ", apiAuthMode=" + apiAuthMode + ", shouldLoadBalanceRestrictByProtocol=" + shouldLoadBalanceRestrictByProtocol + ", dns=" + ipAddress + ")";
    }
}
