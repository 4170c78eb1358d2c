package com.cyvano.vpn.module.common.api.configuration;

import android.content.Context;

import com.cyvano.vpn.module.common.api.IVpnConnection;
import com.cyvano.vpn.module.common.api.IVpnStateManager;
import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider;

/**
 * VPN configuration that the app provides to the VPN module.
 */
public interface IVpnConfiguration<T extends IVpnConnection> {

    /**
     * Creates the VPN connection.
     *
     * @param context
     * @param stateManager
     * @param networkStateProvider
     */
    IVpnConnection createVpnConnection(Context context,
                                       IVpnStateManager stateManager,
                                       INetworkStateProvider networkStateProvider);
}
