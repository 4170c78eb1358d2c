/*
 * Keeps a ServerJoin only when its capacity average is strictly below the threshold given at
 * construction. With a threshold of 80, an average of 79 passes and 80 is dropped.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;

import rx.functions.Func1;

public final class ServerCapacityFilter implements Func1<ServerJoin, Boolean> {
    private final int capacityThreshold;

    public ServerCapacityFilter(int capacityThreshold) {
        this.capacityThreshold = capacityThreshold;
    }

    public Boolean isBelowCapacity(ServerJoin serverJoin) {
        return (serverJoin.getCapacityAverage() < capacityThreshold);
    }

    @Override
    public Boolean call(ServerJoin serverJoin) {
        return isBelowCapacity(serverJoin);
    }
}
