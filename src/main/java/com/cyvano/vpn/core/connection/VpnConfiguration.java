/*
 * Holds the settings for one VPN connection: the target server, port and protocol choices,
 * split-tunnel apps, domains, LAN and MTU flags, the API auth mode and an optional DNS address.
 * The constructor sets every field once, and the getters return them unchanged. equals and
 * hashCode both cover all fourteen fields, so two configurations built from the same values
 * compare equal and hash alike. The nested Builder keeps a mutable copy of these settings plus
 * WireGuard interface and peer data.
 */
package com.cyvano.vpn.core.connection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvano.vpn.core.configuration.ApiAuthMode;
import com.cyvano.vpn.core.configuration.VpnConnectionProtocol;
import com.cyvano.vpn.core.configuration.VpnPort;
import com.cyvano.vpn.core.configuration.VpnProtocol;
import com.cyvano.vpn.core.wireguard.api.model.Interface;
import com.cyvano.vpn.core.wireguard.api.model.Peer;
import com.cyvano.vpn.models.Server;

import java.util.List;

public final class VpnConfiguration {
	@NonNull
	private final Server server;
	/**
	 * Unlike the annotated fields, remoteId may be null, so equals and hashCode test it for null
	 * before using it.
	 */
	private final String remoteId;
	private final boolean scrambleOn;
	private final boolean reconnectOn;

	@NonNull
	private final VpnPort port;
	@NonNull
	private final VpnProtocol protocol;
	@NonNull
	private final VpnConnectionProtocol connectionProtocol;
	private final int debugLevel;
	@NonNull
	private final List<String> splitTunnelApps;
	@NonNull
	private final List<String> domains;
	private final boolean isLocalLanAllowed;
	private final boolean shouldOverrideMobileMtu;
	@NonNull
	private final ApiAuthMode apiAuthMode;
	/**
	 * A null dns hashes to 0 and prints as "null" in toString.
	 */
	@Nullable
	private final IpAddress dns;

	/**
	 * A {@link VpnConfiguration} builder
	 */
	public static final class Builder {
		@NonNull
		private Server server;
		@Nullable
		private String remoteId;
		private boolean scrambleOn;
		private boolean reconnectOn;
		@NonNull
		private VpnPort port;
		@NonNull
		private VpnProtocol protocol;
		@NonNull
		private VpnConnectionProtocol connectionProtocol;
		@NonNull
		private List<String> splitTunnelApps;
		@NonNull
		private List<String> domains;
		private boolean isLocalLanAllowed;
		private boolean shouldOverrideMobileMtu;
		private int debugLevel;
		private int DEFAULT_PORT;

		@NonNull
		private ApiAuthMode apiAuthMode;
		@Nullable
		private IpAddress dns;
		/**
		 * VpnConfiguration has no field or constructor parameter for these two WireGuard values.
		 */
		private Interface wireGuardClientInterface;
		private Peer wireGuardClientPeer;
	}

	/**
	 * Stores each argument as given, with no null checks, so a null server, port or list only
	 * fails later in equals or hashCode.
	 */
	public VpnConfiguration(
			@NonNull final Server server,
			final String remoteId,
			final boolean scrambleOn,
			final boolean reconnectOn,
			@NonNull final VpnPort port,
			@NonNull final VpnProtocol protocol,
			@NonNull final VpnConnectionProtocol connectionProtocol,
			int debugLevel,
			@NonNull final List<String> splitTunnelApps,
			@NonNull final List<String> domains,
			final boolean isLocalLanAllowed,
			final boolean shouldOverrideMobileMtu,
			@NonNull final ApiAuthMode apiAuthMode,
			@Nullable final IpAddress dns
	) {
		this.server = server;
		this.remoteId = remoteId;
		this.scrambleOn = scrambleOn;
		this.reconnectOn = reconnectOn;
		this.port = port;
		this.protocol = protocol;
		this.connectionProtocol = connectionProtocol;
		this.debugLevel = debugLevel;
		// The list references are kept, not copied, so later changes to the caller's lists show
		// through the getters and change equals and hashCode results.
		this.splitTunnelApps = splitTunnelApps;
		this.domains = domains;
		this.isLocalLanAllowed = isLocalLanAllowed;
		this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
		this.apiAuthMode = apiAuthMode;
		this.dns = dns;
	}

	@NonNull
	public ApiAuthMode getApiAuthMode() {
		return apiAuthMode;
	}

	@NonNull
	public VpnConnectionProtocol getConnectionProtocol() {
		return connectionProtocol;
	}

	public int getDebugLevel() {
		return debugLevel;
	}

	@Nullable
	public IpAddress getDns() {
		return dns;
	}

	@NonNull
	public List<String> getDomains() {
		return domains;
	}

	@NonNull
	public VpnPort getPort() {
		return port;
	}

	@NonNull
	public VpnProtocol getProtocol() {
		return protocol;
	}

	public boolean isReconnectOn() {
		return reconnectOn;
	}

	public String getRemoteId() {
		return remoteId;
	}

	public boolean isScrambleOn() {
		return scrambleOn;
	}

	@NonNull
	public Server getServer() {
		return server;
	}

	public boolean isShouldOverrideMobileMtu() {
		return shouldOverrideMobileMtu;
	}

	@NonNull
	public List<String> getSplitTunnelApps() {
		return splitTunnelApps;
	}

	public boolean isLocalLanAllowed() {
		return isLocalLanAllowed;
	}

	//region Equals and HashCode Overrides

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// instanceof also rejects null, and because the class is final no subclass can make the
		// comparison non-symmetric.
		if (!(o instanceof VpnConfiguration)) return false;

		VpnConfiguration that = (VpnConfiguration) o;

		if (!server.equals(that.server)) return false;
		// Two null remoteIds count as equal, while null against a non-null value does not.
		if (remoteId != null ? !remoteId.equals(that.remoteId) : that.remoteId != null) return false;
		if (scrambleOn != that.scrambleOn) return false;
		if (reconnectOn != that.reconnectOn) return false;
		if (!port.equals(that.port)) return false;
		// protocol, connectionProtocol and apiAuthMode are compared by identity, while port uses
		// equals.
		if (protocol != that.protocol) return false;
		if (connectionProtocol != that.connectionProtocol) return false;
		if (debugLevel != that.debugLevel) return false;
		if (!splitTunnelApps.equals(that.splitTunnelApps)) return false;
		if (!domains.equals(that.domains)) return false;
		if (isLocalLanAllowed != that.isLocalLanAllowed) return false;
		if (shouldOverrideMobileMtu != that.shouldOverrideMobileMtu) return false;
		if (apiAuthMode != that.apiAuthMode) return false;
		return dns != null ? dns.equals(that.dns) : that.dns == null;
	}

	@Override
	public int hashCode() {
		// Uses the usual 31-multiplier chain over the same fields equals checks, in the same
		// order, so equal objects get equal hashes. int overflow simply wraps.
		int result = server.hashCode();
		result = 31 * result + (remoteId != null ? remoteId.hashCode() : 0);
		// Boolean.hashCode gives 1231 for true and 1237 for false.
		result = 31 * result + Boolean.hashCode(scrambleOn);
		result = 31 * result + Boolean.hashCode(reconnectOn);
		result = 31 * result + port.hashCode();
		result = 31 * result + protocol.hashCode();
		result = 31 * result + connectionProtocol.hashCode();
		// Six more multiply-by-31 steps follow, so raising debugLevel by 1 shifts the final hash
		// by 31^6 (wrapped to int) when the other fields are the same.
		result = 31 * result + debugLevel;
		result = 31 * result + splitTunnelApps.hashCode();
		result = 31 * result + domains.hashCode();
		result = 31 * result + Boolean.hashCode(isLocalLanAllowed);
		result = 31 * result + Boolean.hashCode(shouldOverrideMobileMtu);
		result = 31 * result + apiAuthMode.hashCode();
		result = 31 * result + (dns != null ? dns.hashCode() : 0);
		return result;
	}
	//endregion

	@Override
	public String toString() {
		// Prints every field in declaration order. The lists are printed with their own toString,
		// for example "[a, b]".
		return "VpnConfiguration(" +
				"server=" + server +
				", remoteId=" + remoteId +
				", scrambleOn=" + scrambleOn +
				", reconnectOn=" + reconnectOn +
				", port=" + port +
				", protocol=" + protocol +
				", connectionProtocol=" + connectionProtocol +
				", debugLevel=" + debugLevel +
				", splitTunnelApps=" + splitTunnelApps +
				", domains=" + domains +
				", isLocalLanAllowed=" + isLocalLanAllowed +
				", shouldOverrideMobileMtu=" + shouldOverrideMobileMtu +
				", apiAuthMode=" + apiAuthMode +
				", dns=" + dns +
				")";
	}
}
