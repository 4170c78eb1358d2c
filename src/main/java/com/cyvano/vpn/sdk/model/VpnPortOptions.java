/*
 * Wraps a port number as a value object and offers shared instances for a fixed set of ports, plus
 * default aliases that point at those same instances. Equality and hashing use only the port, so a
 * freshly built VpnPortOptions(443) equals PORT_443.
 */
package com.cyvano.vpn.sdk.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VpnPortOptions {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    private final int port;

    /**
     * No range check is made; any int, including zero or a negative value, is stored as given.
     */
    public VpnPortOptions(int port) {
        this.port = port;
    }

    public final int getPort() {
        return port;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VpnPortOptions)) {
            return false;
        }
        VpnPortOptions other = (VpnPortOptions) o;

        if (port != other.port) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = port;
        return result;
    }

    @Override
    public String toString() {
        return "VpnPortOptions(port=" + port +
                ")";
    }

    public static final VpnPortOptions PORT_53 = new VpnPortOptions(53);
    public static final VpnPortOptions PORT_123 = new VpnPortOptions(123);
    public static final VpnPortOptions PORT_443 = new VpnPortOptions(443);
    public static final VpnPortOptions PORT_500 = new VpnPortOptions(500);
    public static final VpnPortOptions PORT_1194 = new VpnPortOptions(1194);
    public static final VpnPortOptions PORT_3074 = new VpnPortOptions(3074);
    public static final VpnPortOptions PORT_8293 = new VpnPortOptions(8293);
    /**
     * These aliases read constants declared above them. Static fields initialise top to bottom, so
     * moving an alias above its target would leave it null. PORT_DEFAULT, PORT_DEFAULT_OPENVPN and
     * PORT_DEFAULT_WIREGUARD all end up as the PORT_443 instance.
     */
    public static final VpnPortOptions PORT_DEFAULT = PORT_443;
    public static final VpnPortOptions PORT_DEFAULT_OPENVPN = PORT_DEFAULT;
    public static final VpnPortOptions PORT_DEFAULT_WIREGUARD = PORT_DEFAULT_OPENVPN;
    public static final VpnPortOptions PORT_DEFAULT_IKEV2 = PORT_500;
}
