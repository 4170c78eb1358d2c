package com.cyvano.vpn.sdk;

import android.app.Activity;

import com.cyvano.vpn.sdk.callback.Callback;
import com.cyvano.vpn.sdk.callback.ICallback;
import com.cyvano.vpn.sdk.model.VpnAccountInfo;
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration;
import com.cyvano.vpn.sdk.model.VpnConnectionInfo;
import com.cyvano.vpn.sdk.model.VpnConnectionProtocolOptions;
import com.cyvano.vpn.sdk.model.VpnNotification;
import com.cyvano.vpn.sdk.model.VpnPop;
import com.cyvano.vpn.sdk.model.VpnProtocolOptions;
import com.cyvano.vpn.sdk.model.VpnServer;
import com.cyvano.vpn.sdk.sort.SortPop;

import java.util.Date;

/**
 * Shared contract for the SDK. Most operations return a callback, so the work runs only once the
 * caller subscribes.
 */
public interface IVpnSdk {

    ICallback createSession(String username, String password);

    /**
     * Unlike most methods here, this returns the concrete Callback type.
     */
    Callback login(String username, String password);

    Callback createAccount(String username, String password);

    ICallback logout();

    ICallback updateServerList();

    ICallback getSortedPops(SortPop sortPop);

    void prepareVpn(Activity activity);

    boolean isPrepared();

    ICallback connectToFastest(VpnNotification connectingNotification, VpnNotification connectedNotification, VpnConnectionConfiguration connectionConfiguration);

    ICallback connectToPop(VpnPop vpnPop, VpnNotification connectingNotification, VpnNotification connectedNotification, VpnConnectionConfiguration connectionConfiguration);

    /**
     * The argument order differs from connectToPop: the configuration comes before the connected
     * notification.
     */
    ICallback connectToServer(VpnServer vpnServer, VpnNotification connectingNotification, VpnConnectionConfiguration connectionConfiguration, VpnNotification connectedNotification);

    ICallback disconnect();

    ICallback refreshToken();

    boolean isConnected();

    boolean isReconnecting();

    ICallback reconnectToPop(VpnPop nextPop);

    Date getConnectionTime();

    int getConnectionState();

    VpnConnectionInfo getConnectionInfo();

    boolean isInitialized();

    VpnAccountInfo getAccountInfo();

    String getAccessToken();

    long getTokenExpiry();

    Callback getLoginCallback();

    /**
     * The flag decides whether a WireGuard authentication step is required before connecting.
     */
    ICallback connectWithProtocol(VpnProtocolOptions protocolOptions, VpnConnectionProtocolOptions connectionProtocolOptions, boolean isWireguardAuthRequired);

}
