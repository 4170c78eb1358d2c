package com.evroria.vpn.consumer;

import W2.EnumEntries;
import W2.EnumEntriesKt;

/**
 * What led to a notification being shown, in declaration order.
 */
public enum NotificationSource {
    GET_PROTECTED,
    CONNECTED,
    REVOKED,
    UNTRUSTED_NETWORK;

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.a(values());
}
