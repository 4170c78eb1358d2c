package com.cyvano.vpn.loadbalance;

import a4.e_2;

import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.http.api.GeoInfo;

import e3.m_2;

/**
 * This maps a PopJoin to its great-circle distance in kilometres from the GeoInfo coordinates.
 */
public final class PopToDistanceFunction implements e_2 {
    private final GeoInfo geoSettings;

    public PopToDistanceFunction(GeoInfo geoSettings) {
        m_2.g(geoSettings, "geoSettings");
        this.geoSettings = geoSettings;
    }

    public PopJoinDistance computeDistance(PopJoin popJoin) {
        m_2.g(popJoin, "popJoin");
        // The user coordinates are read on every call rather than stored at construction.
        double userLatitude = this.geoSettings.getLatitude();
        double userLongitude = this.geoSettings.getLongitude();
        double popLatitude = popJoin.getPop().getLatitude();
        double popLongitude = popJoin.getPop().getLongitude();
        return new PopJoinDistance(
            popJoin, HaversineKt.haversineDistance(userLatitude, userLongitude, popLatitude, popLongitude));
    }

    @Override
    public Object d(Object popJoin) {
        return this.computeDistance((PopJoin) popJoin);
    }
}
