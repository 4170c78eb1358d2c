/* Stand-in for WireGuard's com.wireguard.config.Config (with the SDK fork's domain list): a tunnel's interface, peers and the domains routed outside it. */
package com.wireguard.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects an interface, peers and domains; getPeers returns the builder's own list, so later
 * addPeer calls change a built config, unlike WireGuard's unmodifiable copy.
 */
public final class Config {
    private final Interface interfaze;
    private final List<Peer> peers;
    private final List<String> domains;

    private Config(Builder builder) {
        interfaze = builder.interfaze;
        peers = builder.peers;
        domains = builder.domains;
    }

    public List<Peer> getPeers() {
        return peers;
    }

    public static final class Builder {
        private Interface interfaze;
        private final List<Peer> peers = new ArrayList<>();
        private final List<String> domains = new ArrayList<>();

        public Builder setInterface(Interface interfaze) {
            this.interfaze = interfaze;
            return this;
        }

        public Builder addPeer(Peer peer) {
            peers.add(peer);
            return this;
        }

        public Builder addDomains(List<String> domains) {
            this.domains.addAll(domains);
            return this;
        }

        public Config build() {
            if (interfaze == null) {
                throw new IllegalArgumentException("An [Interface] section is required");
            }
            return new Config(this);
        }
    }
}
