/*
 * Holds fixed integer resource ids, grouped by resource type: one array, eight strings and one raw
 * resource.
 */
package com.cyvano.vpn.core;

public final class VpnResourceIds {

    public static final class array {
        public static final int lan_allowed_ips_array = 0x7f030004;
    }

    public static final class string {
        public static final int default_allowed_ip = 0x7f120122;
        /**
         * These seven ids run consecutively from 0x7f12054b to 0x7f120551, one per state label.
         */
        public static final int vpn_state_label_error_creating_vpn_config = 0x7f12054b;
        public static final int vpn_state_label_error_getting_balanced_server = 0x7f12054c;
        public static final int vpn_state_label_error_getting_pop = 0x7f12054d;
        public static final int vpn_state_label_error_getting_wireguard_config = 0x7f12054e;
        public static final int vpn_state_label_getting_best_server = 0x7f12054f;
        public static final int vpn_state_label_getting_wireguard_config = 0x7f120550;
        public static final int vpn_state_label_wg_connection_aborted_by_user = 0x7f120551;
    }

    public static final class raw {
        public static final int openvpn_config_extras = 0x7f110003;
    }
}
