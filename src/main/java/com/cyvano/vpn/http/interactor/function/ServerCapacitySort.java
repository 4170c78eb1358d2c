/*
 * Compares two ServerJoin values by capacity average in ascending order, returning -1, 1 or 0. For
 * averages 20 and 45 the result is -1, so the lower average sorts first, and equal averages give
 * 0.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;

import rx.functions.Func2;

public final class ServerCapacitySort implements Func2<ServerJoin, ServerJoin, Integer> {
    public Integer compareCapacity(ServerJoin left, ServerJoin right) {
        if (left.getCapacityAverage() < right.getCapacityAverage()) {
            return -1;
        } else if (left.getCapacityAverage() > right.getCapacityAverage()) {
            return 1;
        }
        return 0;
    }

    @Override
    public Integer call(ServerJoin serverJoin, ServerJoin serverJoin2) {
        return compareCapacity(serverJoin, serverJoin2);
    }
}
