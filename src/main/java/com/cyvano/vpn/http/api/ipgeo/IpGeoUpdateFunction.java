package com.cyvano.vpn.http.api.ipgeo;

import a4.b_2;

import com.cyvano.vpn.http.api.GeoInfo;

public final class IpGeoUpdateFunction implements b_2<IpGeoResponse> {

    private final GeoInfo geoInfo;

    public IpGeoUpdateFunction(GeoInfo geoInfo) {
        this.geoInfo = geoInfo;
    }

    @Override
    public void d(IpGeoResponse ipGeoResponse) {
        // Assumes a non-null location. A response without one throws NullPointerException here,
        // before any GeoInfo field changes.
        this.geoInfo.setCity(ipGeoResponse.getLocation().getCity());
        this.geoInfo.setCountryCode(ipGeoResponse.getLocation().getCountryCode());
        this.geoInfo.setIp(ipGeoResponse.getIp());
        this.geoInfo.setLongitude(ipGeoResponse.getLocation().getLongitude());
        this.geoInfo.setLatitude(ipGeoResponse.getLocation().getLatitude());
    }
}
