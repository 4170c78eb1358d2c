/*
 * Pairs an IP string, which may be null, with its VpnIpGeoLocation, built either directly or from
 * an HTTP-layer IpGeoResponse; it defines no equals, hashCode or toString, so instances compare by
 * identity.
 */
package com.cyvano.vpn.sdk.model;

import com.cyvano.vpn.http.api.ipgeo.IpGeoResponse;

import kotlin.jvm.internal.Intrinsics;

public final class VpnIpGeoResponse {
    private final String ip;
    private final VpnIpGeoLocation ipGeoLocation;

    public VpnIpGeoResponse(String ip, VpnIpGeoLocation ipGeoLocation) {
        Intrinsics.checkNotNullParameter(ipGeoLocation, "ipGeoLocation");
        this.ip = ip;
        this.ipGeoLocation = ipGeoLocation;
    }

    public VpnIpGeoResponse(IpGeoResponse ipGeoResponse) {
        // A location is always built, even when the response carries none, because
        // VpnIpGeoLocation accepts a null Location and fills in zeros and nulls.
        this(checkResponse(ipGeoResponse).getIp(), new VpnIpGeoLocation(ipGeoResponse.getLocation()));
    }

    private static IpGeoResponse checkResponse(IpGeoResponse ipGeoResponse) {
        Intrinsics.checkNotNullParameter(ipGeoResponse, "ipGeoResponse");
        return ipGeoResponse;
    }
}
