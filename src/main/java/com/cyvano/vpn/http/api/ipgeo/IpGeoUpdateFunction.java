package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.vpn.http.api.GeoInfo;

import rx.functions.Action1;

public final class IpGeoUpdateFunction implements Action1<IpGeoResponse> {

    private final GeoInfo geoInfo;

    public IpGeoUpdateFunction(GeoInfo geoInfo) {
        this.geoInfo = geoInfo;
    }

    @Override
    public void call(IpGeoResponse ipGeoResponse) {
        // Assumes a non-null location. A response without one throws NullPointerException here,
        // before any GeoInfo field changes.
        // GeoInfoStore's setters are named apart from the keys they write: setIp writes
        // vpn:geo:city, setCity vpn:geo:country_code (read by getCountry) and setCountry vpn:geo:ip
        // (read by getCity). Each value goes to the setter that writes its key.
        this.geoInfo.setIp(ipGeoResponse.getLocation().getCity());
        this.geoInfo.setCity(ipGeoResponse.getLocation().getCountryCode());
        this.geoInfo.setCountry(ipGeoResponse.getIp());
        this.geoInfo.setLongitude(ipGeoResponse.getLocation().getLongitude());
        this.geoInfo.setLatitude(ipGeoResponse.getLocation().getLatitude());
    }
}
