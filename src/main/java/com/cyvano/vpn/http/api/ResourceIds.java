package com.cyvano.vpn.http.api;

/**
 * Contains resource references found in the res/ directory.
 *
 */
public final class ResourceIds {

    /**
     * Hard-coded ids. Nothing here derives them, so they must be updated by hand if the raw
     * resources change.
     */
    public static final class raw {
        public static final int protocols = 2131820548;
        public static final int servers = 2131820549;
    }
}
