/*
 * The app's four connection states; convertSDKState maps the SDK's integer states onto them.
 */
package com.evroria.vpn.consumer

enum class FastVpnState {
    CONNECTED,
    CONNECTING,
    DISCONNECTED,
    FAILED
}
