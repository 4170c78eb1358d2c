package com.cyvano.vpn.module.common;

public final class R {

  public static final class raw {
    public static final int vpn_api_ca_app = 0x7f110006;

    public static final int vpn_api_default_config_ovpn = 0x7f110007;
  }

  public static final class string {
    public static final int vpn_api_dns_failed = 0x7f120524;

    public static final int vpn_api_internal_error = 0x7f120525;

    public static final int vpn_api_server_unreachable = 0x7f120526;

    public static final int vpn_api_state_assign_ip = 0x7f120527;

    public static final int vpn_api_state_auth = 0x7f120528;

    public static final int vpn_api_state_auth_failed = 0x7f120529;

    public static final int vpn_api_state_awaiting_network = 0x7f12052a;

    public static final int vpn_api_state_connected = 0x7f12052b;

    public static final int vpn_api_state_connecting = 0x7f12052c;

    public static final int vpn_api_state_disconnected = 0x7f12052d;

    public static final int vpn_api_state_disconnected_diff_net = 0x7f12052e;

    public static final int vpn_api_state_disconnecting = 0x7f12052f;

    public static final int vpn_api_state_get_cert = 0x7f120530;

    public static final int vpn_api_state_get_config = 0x7f120531;

    public static final int vpn_api_state_no_network = 0x7f120532;

    public static final int vpn_api_state_no_process = 0x7f120533;

    public static final int vpn_api_state_peer_auth_failed = 0x7f120534;

    public static final int vpn_api_state_reconnecting = 0x7f120535;

    public static final int vpn_api_state_resolve = 0x7f120536;

    public static final int vpn_api_state_screen_off = 0x7f120537;

    public static final int vpn_api_state_tcp_connect = 0x7f120538;

    public static final int vpn_api_state_unknown = 0x7f120539;

    public static final int vpn_api_state_user_pause = 0x7f12053a;
  }
}
