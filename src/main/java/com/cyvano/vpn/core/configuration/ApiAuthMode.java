/*
 * Names the two ways of authenticating against the API: a bearer token, or a username and password
 * pair, listed in that fixed order.
 */
package com.cyvano.vpn.core.configuration;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApiAuthMode {
    BEARER_TOKEN_AUTH,
    USERNAME_PASSWORD_AUTH;

    private static final EnumEntries<ApiAuthMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ApiAuthMode> getEntries() {
        return $ENTRIES;
    }
}
