/*
 * Maps the state names reported by an OpenVPN process to OpenVpnState values that pair a display
 * string resource with one of the coarse IVpnStateListener states. parseState is a pure lookup
 * with no stored state, so callers may invoke it from any thread and in any order. Each call
 * builds a new OpenVpnState through OpenVpnState.defaultBuilder(), setting only the detailed state
 * text and the coarse state. Several raw names collapse onto the same coarse state, so code that
 * needs the exact phase must read the detailed state rather than the coarse one.
 */
package com.cyvano.vpn.module.openvpn.api.state;

import com.cyvano.vpn.module.common.api.IVpnStateListener;
import com.cyvano.vpn.module.openvpn.api.service.OpenVpnState;

import com.cyvano.vpn.module.common.R;

/**
 * Translates OpenVPN state names such as {@link #OVPN_STATE_CONNECTED},
 * {@link #OVPN_STATE_RECONNECTING}, {@link #OVPN_STATE_WAIT}, etc... into an
 * {@link OpenVpnState}.
 */
public final class OpenVpnStateTranslation {

    public static final class UnknownStateException extends Exception {}
    public static final class NoProcessException extends Exception {}

    /**
     * Names are matched by exact, case-sensitive string equality, so "connected" in lower case is
     * not CONNECTED and falls to the default branch.
     */
    private static final String OVPN_STATE_CONNECTED = "CONNECTED";
    private static final String OVPN_STATE_RECONNECTING = "RECONNECTING";
    private static final String OVPN_STATE_SCREENOFF = "SCREENOFF";
    private static final String OVPN_STATE_USERPAUSE = "USERPAUSE";
    private static final String OVPN_STATE_NONETWORK = "NONETWORK";
    private static final String OVPN_STATE_AUTH_FAILED = "AUTH_FAILED";
    private static final String OVPN_STATE_GET_CONFIG = "GET_CONFIG";
    private static final String OVPN_STATE_ASSIGN_IP = "ASSIGN_IP";
    private static final String OVPN_STATE_AUTH = "AUTH";
    private static final String OVPN_STATE_WAIT = "WAIT";
    private static final String OVPN_STATE_TCP_CONNECT = "TCP_CONNECT";
    private static final String OVPN_STATE_DISCONNECTED_DIFF_NETWORK = "DISCONNECTED";
    private static final String OVPN_STATE_NO_PROCESS = "NOPROCESS";
    private static final String OVPN_STATE_RESOLVE = "RESOLVE";

    /**
     * Transforms an OpenVPN state name into an
     * {@link com.cyvano.vpn.module.openvpn.api.service.OpenVpnState}
     * @param state the current OpenVPN State
     * @return the OpenVpnState matching the given state name
     */
    public static OpenVpnState parseState(String state) {

        // A switch on a String throws NullPointerException for a null state, so callers must pass
        // a non-null name; an empty or unlisted name reaches the default branch instead.
        switch (state) {
            // CONNECTED, SCREENOFF and USERPAUSE all yield STATE_CONNECTED, so only stateId tells
            // them apart.
            case OVPN_STATE_CONNECTED: {
                // Each branch builds a new value instead of reusing a shared instance. For
                // example, "CONNECTED" produces the connected text resource with STATE_CONNECTED.
                return OpenVpnState.defaultBuilder()
                        .setDetailedState(R.string.vpn_api_state_connected)
                        .setVpnState(IVpnStateListener.STATE_CONNECTED)
                        .build();
            }
            // RECONNECTING shares STATE_CONNECTING with GET_CONFIG, ASSIGN_IP, AUTH, WAIT,
            // TCP_CONNECT and RESOLVE.
            case OVPN_STATE_RECONNECTING: {
                return OpenVpnState.defaultBuilder()
                        .setDetailedState(R.string.vpn_api_state_reconnecting)
                        .setVpnState(IVpnStateListener.STATE_CONNECTING)
                        .build();
            }
            case OVPN_STATE_SCREENOFF: {
                return OpenVpnState.defaultBuilder()
                        .setDetailedState(R.string.vpn_api_state_screen_off)
                        .setVpnState(IVpnStateListener.STATE_CONNECTED)
                        .build();
            }
            case OVPN_STATE_USERPAUSE: {
                return OpenVpnState.defaultBuilder()
                        .setDetailedState(R.string.vpn_api_state_user_pause)
                        .setVpnState(IVpnStateListener.STATE_CONNECTED)
                        .build();
            }
            // NONETWORK shares STATE_NONE with NOPROCESS and unrecognized names; stateId is what
            // separates them.
            case OVPN_STATE_NONETWORK: {
                return OpenVpnState.defaultBuilder()
                        .setDetailedState(R.string.vpn_api_state_no_network)
                        .setVpnState(IVpnStateListener.STATE_NONE)
                        .build();
            }
            // AUTH_FAILED is the only name mapped to STATE_DISCONNECTED_ERROR.
            case OVPN_STATE_AUTH_FAILED: {
                return OpenVpnState.defaultBuilder()
                        .setDetailedState(R.string.vpn_api_state_auth_failed)
                        .setVpnState(IVpnStateListener.STATE_DISCONNECTED_ERROR)
                        .build();
            }
            case OVPN_STATE_GET_CONFIG: {
                return OpenVpnState.defaultBuilder()
                        .setDetailedState(R.string.vpn_api_state_get_config)
                        .setVpnState(IVpnStateListener.STATE_CONNECTING)
                        .build();
            }
            case OVPN_STATE_ASSIGN_IP: {
                return OpenVpnState.defaultBuilder()
                        .setDetailedState(R.string.vpn_api_state_assign_ip)
                        .setVpnState(IVpnStateListener.STATE_CONNECTING)
                        .build();
            }
            case OVPN_STATE_AUTH: {
                return OpenVpnState.defaultBuilder()
                        .setDetailedState(R.string.vpn_api_state_auth)
                        .setVpnState(IVpnStateListener.STATE_CONNECTING)
                        .build();
            }
            // WAIT is shown with the generic connecting text rather than a text of its own, so in
            // the UI it looks the same as a plain connecting phase.
            case OVPN_STATE_WAIT: {
                return OpenVpnState.defaultBuilder()
                        .setDetailedState(R.string.vpn_api_state_connecting)
                        .setVpnState(IVpnStateListener.STATE_CONNECTING)
                        .build();
            }
            case OVPN_STATE_TCP_CONNECT: {
                return OpenVpnState.defaultBuilder()
                        .setDetailedState(R.string.vpn_api_state_tcp_connect)
                        .setVpnState(IVpnStateListener.STATE_CONNECTING)
                        .build();
            }
            // Matches the plain name DISCONNECTED and is the only case giving STATE_DISCONNECTED.
            case OVPN_STATE_DISCONNECTED_DIFF_NETWORK: {
                // A disconnect is reported as STATE_DISCONNECTED, not as the error state, so it
                // stays distinct from a failed authentication.
                return OpenVpnState.defaultBuilder()
                        .setDetailedState(R.string.vpn_api_state_disconnected)
                        .setVpnState(IVpnStateListener.STATE_DISCONNECTED)
                        .build();
            }
            case OVPN_STATE_NO_PROCESS: {
                return OpenVpnState.defaultBuilder()
                        .setDetailedState(R.string.vpn_api_state_no_process)
                        .setVpnState(IVpnStateListener.STATE_NONE)
                        .build();
            }
            case OVPN_STATE_RESOLVE: {
                return OpenVpnState.defaultBuilder()
                        .setDetailedState(R.string.vpn_api_state_resolve)
                        .setVpnState(IVpnStateListener.STATE_CONNECTING)
                        .build();
            }
            // Unknown names never throw; they become UNRECOGNIZED with STATE_NONE, so a new
            // OpenVPN state name passes without error.
            default: {
                // The detailed state uses the unknown-state text, so an unmapped name still yields
                // a value that can be displayed.
                return OpenVpnState.defaultBuilder()
                        .setDetailedState(R.string.vpn_api_state_unknown)
                        .setVpnState(IVpnStateListener.STATE_NONE)
                        .build();
            }
        }

    }
    
}
