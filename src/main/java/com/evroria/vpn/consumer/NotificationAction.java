/*
 * Enumerates the five actions a notification can offer; $ENTRIES keeps them in declaration order.
 */
package com.evroria.vpn.consumer;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationAction {
    CONNECT,
    TRUST_NETWORK,
    OPTIONS,
    DO_NOT_SHOW_AGAIN,
    CONFIG_IN_APP;

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
