package com.cyvano.vpn.sdk;

import android.app.Activity;

import com.cyvano.vpn.sdk.callback.Callback;
import com.cyvano.vpn.sdk.callback.ICallback;
import com.cyvano.vpn.sdk.model.VpnAccountInfo;
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration;
import com.cyvano.vpn.sdk.model.VpnConnectionInfo;
import com.cyvano.vpn.sdk.model.VpnConnectionProtocolOptions;
import com.cyvano.vpn.sdk.model.VpnLoginResponse;
import com.cyvano.vpn.sdk.model.VpnNotification;
import com.cyvano.vpn.sdk.model.VpnPop;
import com.cyvano.vpn.sdk.model.VpnProtocolOptions;
import com.cyvano.vpn.sdk.model.VpnServer;
import com.cyvano.vpn.sdk.sort.SortPop;
import com.cyvano.vpn.sdk.sort.SortServer;

import java.util.Date;
import java.util.Locale;

import kotlin.Unit;

/**
 * Shared contract for the SDK, as VpnSdk implements it. Most operations return a callback, so the
 * work runs only once the caller subscribes.
 */
public interface IVpnSdk {

    VpnAccountInfo getVpnAccountInfo();

    ICallback<?> fetchServersByPopDefault(VpnPop pop);

    /**
     * Blocks until the router has a state label, then resolves it through the context.
     */
    String getVpnStateLabel();

    void registerActivity(Activity activity);

    int getConnectionState();

    boolean isLoggedIn();

    ICallback<?> fetchAllPops(SortPop sortPop);

    ICallback<?> fetchAllServersByPop(VpnPop pop, SortServer sortServer);

    ICallback<?> fetchPopByCountryCodeAndCity(String countryCode, String city);

    ICallback<?> fetchAvailableVpnPortOptions(VpnProtocolOptions vpnProtocol, VpnConnectionProtocolOptions connectionProtocol, boolean isAscending);

    Callback<?> updatePopsCountryLanguage(Locale locale);

    Callback<VpnLoginResponse> loginWithUsername(String username, String password);

    /**
     * Answers from the stored session while the access token is valid; otherwise refreshes it, and
     * logs in with these credentials when the refresh is refused.
     */
    Callback<VpnLoginResponse> refreshToken(String username, String password);

    Callback<Unit> logout();

    boolean isTokenValid();

    ICallback<?> connect(VpnServer server, VpnNotification notification, VpnConnectionConfiguration configuration, VpnNotification vpnRevokedNotification);

    ICallback<?> connectToNearest(VpnNotification notification, VpnNotification vpnRevokedNotification, VpnConnectionConfiguration configuration);

    ICallback<?> connectToNearest(VpnPop pop, VpnNotification notification, VpnNotification vpnRevokedNotification, VpnConnectionConfiguration configuration);

    ICallback<?> disconnect();

    boolean isConnected();

    boolean isDisconnected();

    ICallback<?> listenToConnectState();

    ICallback<?> listenToConnectionData();

    VpnConnectionInfo getConnectionInfo();

    Date getConnectionDate();

    long getConnectionDuration();

    ICallback<?> fetchGeoInfo();
}
