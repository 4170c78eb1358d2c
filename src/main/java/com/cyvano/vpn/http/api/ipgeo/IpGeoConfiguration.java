package com.cyvano.vpn.http.api.ipgeo;

import network.Configuration2;

public interface IpGeoConfiguration extends Configuration2 {
    /**
     * Lookup URL. It must already include a query string.
     */
    String getUrl();
}
