/*
 * Maps each pop join to a PopJoinDistance holding its great-circle distance in kilometers from the
 * user's latitude and longitude. Those coordinates are read from geoSettings on every call, so
 * each result uses the values current at that moment.
 */
package com.cyvano.vpn.loadbalance;

import rx.functions.Func1;

import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.http.api.GeoInfo;

import kotlin.jvm.internal.Intrinsics;

public final class PopToDistanceFunction implements Func1 {
    private final GeoInfo geoSettings;

    public PopToDistanceFunction(GeoInfo geoSettings) {
        Intrinsics.checkNotNullParameter(geoSettings, "geoSettings");
        this.geoSettings = geoSettings;
    }

    public PopJoinDistance computeDistance(PopJoin popJoin) {
        Intrinsics.checkNotNullParameter(popJoin, "popJoin");
        double userLatitude = this.geoSettings.getLatitude();
        double userLongitude = this.geoSettings.getLongitude();
        double popLatitude = popJoin.getPop().getLatitude();
        double popLongitude = popJoin.getPop().getLongitude();
        // The haversine result is the same if the two points are swapped; only each latitude must
        // stay paired with its own longitude.
        return new PopJoinDistance(
            popJoin, HaversineKt.haversineDistance(userLatitude, userLongitude, popLatitude, popLongitude));
    }

    @Override
    public Object call(Object popJoin) {
        return this.computeDistance((PopJoin) popJoin);
    }
}
