/* Stand-in for WireGuard's com.wireguard.config.Interface: the client side of a tunnel (its key and addresses). */
package com.wireguard.config;

/**
 * Stores the key and addresses as raw strings, unchecked; WireGuard's parse methods reject
 * malformed ones.
 */
public final class Interface {
    private final String privateKey;
    private final String addresses;

    private Interface(Builder builder) {
        privateKey = builder.privateKey;
        addresses = builder.addresses;
    }

    public static final class Builder {
        private String privateKey;
        private String addresses;

        public Builder parsePrivateKey(String privateKey) {
            this.privateKey = privateKey;
            return this;
        }

        public Builder parseAddresses(CharSequence addresses) {
            this.addresses = addresses.toString();
            return this;
        }

        public Interface build() {
            if (privateKey == null) {
                throw new IllegalArgumentException("Interfaces must have a private key");
            }
            return new Interface(this);
        }
    }
}
