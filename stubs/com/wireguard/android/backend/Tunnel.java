/* Stand-in for WireGuard's com.wireguard.android.backend.Tunnel (com.wireguard.android:tunnel, not resolvable here): a named tunnel that the backend tells of its state. */
package com.wireguard.android.backend;

public interface Tunnel {

    enum State {
        DOWN,
        UP
    }

    String getName();

    void onStateChange(State newState);
}
