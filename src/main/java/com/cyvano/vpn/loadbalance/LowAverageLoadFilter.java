/*
 * Predicate that passes a server list whose integer average capacity load is under 60.
 */
package com.cyvano.vpn.loadbalance;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * @see  com.cyvano.vpn.loadbalance.CountryPriorityLoadBalance#balanceServers(java.lang.String)
 */
final class LowAverageLoadFilter extends Lambda implements Function1 {
    public static final LowAverageLoadFilter INSTANCE = new LowAverageLoadFilter();

    public final Boolean isLowLoad(List<ServerJoin> servers) {
        int totalLoad = 0;

        for (ServerJoin serverJoin : servers) {
            totalLoad += serverJoin.getCapacityAverage();
        }

        // Requires a non-empty list, which the pipeline checks first. Integer division truncates:
        // loads 59 and 60 sum to 119, average 59, so true; loads 50, 60 and 75 average 61, so
        // false.
        return (totalLoad / servers.size()) < 60;
    }

    @Override
    public Object invoke(Object o) {
        return this.isLowLoad((List<ServerJoin>) o);
    }

    LowAverageLoadFilter() {
        super(1);
    }
}
