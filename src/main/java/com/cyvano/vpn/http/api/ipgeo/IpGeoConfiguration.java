/*
 * Network configuration that supplies the URL FetchIpGeo turns into its geolocation request.
 */
package com.cyvano.vpn.http.api.ipgeo;

import network.NetworkConfiguration;

public interface IpGeoConfiguration extends NetworkConfiguration {
    String getUrl();
}
