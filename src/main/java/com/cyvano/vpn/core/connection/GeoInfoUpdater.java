package com.cyvano.vpn.core.connection;

import com.cyvano.vpn.http.api.ipgeo.IpGeoResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Copies an IpGeoResponse onto the manager's GeoInfo. The constructor leaves manager null, so it
 * must be assigned before invoke runs.
 */
final class GeoInfoUpdater extends Lambda implements Function1 {
    VpnGeoManager manager;

    /**
     * Update the Geo info and return acknowledgement once it's done
     */
    public final Boolean updateGeoInfo(IpGeoResponse ipGeoResponse) {
        // The setters write the keys named in VpnGeoManager.updateGeoInfo: setCountry the IP,
        // setIp the city, setCity the country code.
        VpnGeoManager.getGeoInfo(manager).setCountry(ipGeoResponse.getIp());
        // getLocation() is read again for each field; a null location throws after the IP is
        // already written.
        VpnGeoManager.getGeoInfo(manager).setIp(ipGeoResponse.getLocation().getCity());
        VpnGeoManager.getGeoInfo(manager).setCity(ipGeoResponse.getLocation().getCountryCode());
        VpnGeoManager.getGeoInfo(manager).setLatitude(ipGeoResponse.getLocation().getLatitude());
        VpnGeoManager.getGeoInfo(manager).setLongitude(ipGeoResponse.getLocation().getLongitude());

        return true;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-IpGeoResponse argument throws ClassCastException.
        return updateGeoInfo((IpGeoResponse) obj);
    }

    protected GeoInfoUpdater() {
        super(0);
    }
}
