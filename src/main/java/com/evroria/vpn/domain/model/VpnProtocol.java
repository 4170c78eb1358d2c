/*
 * Lists the three VPN protocols with their display names and maps a name back to a constant.
 * fromProtocolName scans values() in declaration order and returns the first constant whose
 * display name equals the input, ignoring case.
 */
package com.evroria.vpn.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public enum VpnProtocol {
    OPENVPN("OpenVPN"),
    IKEV2("IKEv2"),
    WIREGUARD("WireGuard\u00ae");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final String protocolName;

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        // Case-insensitive lookup; unknown names fall back to OpenVPN.
        public final VpnProtocol fromProtocolName(String protocolName) {
            Intrinsics.checkNotNullParameter(protocolName, "protocolName");
            // Stays null if the loop ends without a match.
            VpnProtocol match = null;
            VpnProtocol[] values = VpnProtocol.values();
            int index = 0;
            int length = values.length;
            while (true) {
                if (index < length) {
                    VpnProtocol protocol = values[index];
                    // Compares against the display name, not the constant name. "ikev2" matches
                    // IKEV2, but "wireguard" matches nothing because the stored name ends in ®, so
                    // it falls back to OPENVPN.
                    if (StringsKt.equals(protocol.getProtocolName(), protocolName, true)) {
                        match = protocol;
                        break;
                    } else {
                        index++;
                    }
                } else {
                    break;
                }
            }
            return match == null ? VpnProtocol.OPENVPN : match;
        }
    }

    private VpnProtocol(String protocolName) {
        this.protocolName = protocolName;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getProtocolName() {
        return this.protocolName;
    }
}
