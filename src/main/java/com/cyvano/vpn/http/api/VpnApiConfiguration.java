package com.cyvano.vpn.http.api;

import network.MirrorsConfiguration;
import network.NetworkConfiguration;

/**
 * Where the VPN API lives and how the client names itself to it. The request builders format
 * getApiUrlFormat() with one endpoint, e.g. "https://host/v3%s" with "/login".
 */
public interface VpnApiConfiguration extends NetworkConfiguration {

    String getApiUrlFormat();

    String getLoginEndpoint();

    String getLogoutEndpoint();

    String getRefreshEndpoint();

    String getServersEndpoint();

    String getProtocolsEndpoint();

    String getApiKey();

    String getClientName();

    String getBaseUrl();

    String getWireGuardApiUrl();

    String getWireGuardBearerApiUrl();

    MirrorsConfiguration getMirrors();
}
