/* Stand-in for WireGuard's com.wireguard.config.Peer: the server side of a tunnel (its key, endpoint and allowed IPs). */
package com.wireguard.config;

import java.util.Optional;

/**
 * Stores the key, endpoint and allowed IPs as raw strings, unchecked; WireGuard rejects malformed
 * values, and its getEndpoint gives an InetEndpoint.
 */
public final class Peer {
    private final String publicKey;
    private final String endpoint;
    private final String allowedIps;

    private Peer(Builder builder) {
        publicKey = builder.publicKey;
        endpoint = builder.endpoint;
        allowedIps = builder.allowedIps;
    }

    /** host:port, if the peer has one. */
    public Optional<String> getEndpoint() {
        return Optional.ofNullable(endpoint);
    }

    public static final class Builder {
        private String publicKey;
        private String endpoint;
        private String allowedIps;

        public Builder parsePublicKey(String publicKey) {
            this.publicKey = publicKey;
            return this;
        }

        public Builder parseEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public Builder parseAllowedIPs(CharSequence allowedIps) {
            this.allowedIps = allowedIps.toString();
            return this;
        }

        public Peer build() {
            if (publicKey == null) {
                throw new IllegalArgumentException("Peers must have a public key");
            }
            return new Peer(this);
        }
    }
}
