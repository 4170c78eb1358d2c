/*
 * Immutable description of one OpenVPN connection: host and port, transport protocol, encryption
 * string, MTU and reconnect flags, local LAN access, split-tunnel apps and domains. Every
 * reference field is checked non-null in the constructor, so no getter returns null. equals and
 * hashCode cover all nine fields, so two instances built from the same values are interchangeable
 * as map keys. The two lists are stored as passed, not copied, so changing them afterwards changes
 * equality and hash.
 */
package com.cyvano.vpn.module.openvpn.api.configuration;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ConnectionConfiguration {
	private final String host;
	private final Protocol protocol;
	private final String encryption;
	private final int port;
	private final boolean shouldOverrideMtu;
	private final boolean shouldReconnectOnDifferentNetwork;
	private final boolean isLocalLanEnabled;
	private final List<String> splitTunnelApps;
	private final List<String> domains;

	public final List<String> getDomains() {
		return this.domains;
	}

	public final String getEncryption() {
		return this.encryption;
	}

	public final String getHost() {
		return this.host;
	}

	public final int getPort() {
		return this.port;
	}

	public final Protocol getProtocol() {
		return this.protocol;
	}

	public final boolean isShouldOverrideMtu() {
		return this.shouldOverrideMtu;
	}

	public final boolean isShouldReconnectOnDifferentNetwork() {
		return this.shouldReconnectOnDifferentNetwork;
	}

	public final List<String> getSplitTunnelApps() {
		return this.splitTunnelApps;
	}

	public final boolean isLocalLanEnabled() {
		return this.isLocalLanEnabled;
	}

	/**
	 * Passing null for host, protocol, encryption or either list throws at once; port has no range
	 * check, so 0 or a negative number is stored as is.
	 */
	public ConnectionConfiguration(String host, Protocol protocol, String encryption, int port, boolean shouldOverrideMtu, boolean shouldReconnectOnDifferentNetwork, boolean isLocalLanEnabled, List splitTunnelApps, List domains) {
		Intrinsics.checkNotNullParameter(host, "host");
		Intrinsics.checkNotNullParameter(protocol, "protocol");
		Intrinsics.checkNotNullParameter(encryption, "encryption");
		Intrinsics.checkNotNullParameter(splitTunnelApps, "splitTunnelApps");
		Intrinsics.checkNotNullParameter(domains, "domains");
		this.host = host;
		this.protocol = protocol;
		this.encryption = encryption;
		this.port = port;
		this.shouldOverrideMtu = shouldOverrideMtu;
		this.shouldReconnectOnDifferentNetwork = shouldReconnectOnDifferentNetwork;
		this.isLocalLanEnabled = isLocalLanEnabled;
		this.splitTunnelApps = splitTunnelApps;
		this.domains = domains;
	}

	@Override
	public boolean equals(Object o) {
		// Checks fields in declaration order and returns at the first difference; protocol goes
		// through Protocol's inherited equals, so it matches only the same singleton.
		if (this == o) {
			return true;
		} else if (!(o instanceof ConnectionConfiguration)) {
			return false;
		} else {
			ConnectionConfiguration configuration = (ConnectionConfiguration)o;
			if (!Intrinsics.areEqual(this.host, configuration.host)) {
				return false;
			} else if (!Intrinsics.areEqual(this.protocol, configuration.protocol)) {
				return false;
			} else if (!Intrinsics.areEqual(this.encryption, configuration.encryption)) {
				return false;
			} else if (this.port != configuration.port) {
				return false;
			} else if (this.shouldOverrideMtu != configuration.shouldOverrideMtu) {
				return false;
			} else if (this.shouldReconnectOnDifferentNetwork != configuration.shouldReconnectOnDifferentNetwork) {
				return false;
			} else if (this.isLocalLanEnabled != configuration.isLocalLanEnabled) {
				return false;
			} else if (!Intrinsics.areEqual(this.splitTunnelApps, configuration.splitTunnelApps)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.domains, configuration.domains);
			}
		}
	}

	@Override
	public int hashCode() {
		// Folds the same fields as equals with multiplier 31, counting booleans as 1 or 0, so
		// equal objects hash alike; two configurations that differ only in isLocalLanEnabled end
		// up 31*31 = 961 apart, because two more steps multiply the gap.
		int result = this.host.hashCode();
		result = (result * 31 + this.protocol.hashCode()) * 31 + this.encryption.hashCode();
		result = result * 31 + Integer.hashCode(this.port);
		result = result * 31 + (this.shouldOverrideMtu ? 1 : 0);
		result = result * 31 + (this.shouldReconnectOnDifferentNetwork ? 1 : 0);
		result = result * 31 + (this.isLocalLanEnabled ? 1 : 0);
		result = result * 31 + this.splitTunnelApps.hashCode();
		return result * 31 + this.domains.hashCode();
	}

	@Override
	public String toString() {
		// Protocol prints through its inherited Object toString, so the protocol part shows a
		// class name and hash rather than tcp or udp.
		return "ConnectionConfiguration(host=" + this.host + ", protocol=" + this.protocol + ", encryption=" + this.encryption + ", port=" + this.port + ", shouldOverrideMtu=" + this.shouldOverrideMtu + ", shouldReconnectOnDifferentNetwork=" + this.shouldReconnectOnDifferentNetwork + ", isLocalLanEnabled=" + this.isLocalLanEnabled + ", splitTunnelApps=" + this.splitTunnelApps + ", domains=" + this.domains + ")";
	}
}
