/*
 * Maps the device's active network, as reported by Android's ConnectivityManager, to the connected
 * or disconnected code of INetworkStateProvider. No active network at all gives the disconnected
 * code.
 */
package com.cyvano.vpn.module.common.api.connectivity;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityNetworkStateProvider implements INetworkStateProvider {
    private final ConnectivityManager connectivityManager;

    public ConnectivityNetworkStateProvider(ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        this.connectivityManager = connectivityManager;
    }

    @Override
    public int getNetworkState() {
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return INetworkStateProvider.Companion.NETWORK_DISCONNECTED;
        }
        // A network that exists but is not fully up, such as one still CONNECTING, is reported as
        // disconnected too.
        if (activeNetworkInfo.getState() != NetworkInfo.State.CONNECTED) {
            return INetworkStateProvider.Companion.NETWORK_DISCONNECTED;
        }
        return INetworkStateProvider.Companion.NETWORK_CONNECTED;
    }
}
