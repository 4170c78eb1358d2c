package com.evroria.vpn.consumer;

import W2.EnumEntries;
import W2.EnumEntriesKt;

/**
 * Choices a notification can offer, in declaration order.
 */
public enum NotificationAction {
    CONNECT,
    TRUST_NETWORK,
    OPTIONS,
    DO_NOT_SHOW_AGAIN,
    CONFIG_IN_APP;

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.a(values());
}
