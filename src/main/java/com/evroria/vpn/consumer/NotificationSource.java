/*
 * Enumerates four notification sources; $ENTRIES holds them in declaration order.
 */
package com.evroria.vpn.consumer;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationSource {
    GET_PROTECTED,
    CONNECTED,
    REVOKED,
    UNTRUSTED_NETWORK;

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
