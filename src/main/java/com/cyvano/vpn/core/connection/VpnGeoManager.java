package com.cyvano.vpn.core.connection;

import com.cyvano.vpn.http.api.GeoInfo;
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo;
import com.cyvano.vpn.models.Pop;
import com.cyvano.vpn.models.Server;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes location fields into the injected GeoInfo in place rather than replacing it.
 */
public final class VpnGeoManager {

    private final GeoInfo geoInfo;
    private final FetchIpGeo fetchIpGeo;

    /**
     * Inject the GeoInfo object
     */

    public VpnGeoManager(GeoInfo geoInfo, FetchIpGeo fetchIpGeo) {
        // Both dependencies are required; a null throws before any field is assigned.
        Intrinsics.checkNotNullParameter(geoInfo, "geoInfo");
        Intrinsics.checkNotNullParameter(fetchIpGeo, "fetchIpGeo");
        this.geoInfo = geoInfo;
        this.fetchIpGeo = fetchIpGeo;
    }

    // Gives the update lambda access to the private geoInfo
    public static final GeoInfo getGeoInfo(VpnGeoManager manager) {
        return manager.geoInfo;
    }

    /**
     * Update the Geo info with data from the Server and Pop
     */
    public final void updateGeoInfo(Server server, Pop pop) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(pop, "pop");

        // Only the IP comes from the server; city, country and coordinates come from the pop.
        // GeoInfoStore's setters are named apart from the keys they write (see
        // IpGeoUpdateFunction): setCountry writes the IP, setIp the city, setCity the country code.
        geoInfo.setCountry(server.getHost());
        geoInfo.setIp(pop.getCity());
        geoInfo.setCity(pop.getCountryCode());
        geoInfo.setLatitude(pop.getLatitude());
        geoInfo.setLongitude(pop.getLongitude());
    }

}
