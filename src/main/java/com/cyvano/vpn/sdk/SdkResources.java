package com.cyvano.vpn.sdk;

/**
 * Holds the resource ids of this library's raw resources.
 */
public final class SdkResources {

    /**
     * The lower-case name keeps references in the form SdkResources.raw.vpn_api_ca_app.
     */
    public static final class raw {

        /**
         * The resource id for the ca file
         */
        public static final int vpn_api_ca_app = 2131820550;
    }
}
