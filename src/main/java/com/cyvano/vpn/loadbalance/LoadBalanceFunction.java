/*
 * Picks one server at random from the front of an already sorted list, and is applied through Rx
 * map as a Func1.
 */
package com.cyvano.vpn.loadbalance;

import rx.functions.Func1;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;

import java.util.List;
import java.util.Random;

public final class LoadBalanceFunction implements Func1 {

    private static final float MAX_SERVERS_PERCENT = 0.15f;

    private final float maxServerPercent;
    private Random randomGenerator = new Random();

    public LoadBalanceFunction(float maxServerPercent) {
        this.maxServerPercent = maxServerPercent;
    }

    public ServerJoin pickRandomServer(List list) {
        // The candidates are the first ceil(size × maxServerPercent) entries: with 0.15, ten
        // servers give ceil(1.5) = 2, so index 0 or 1 is chosen, and one server gives index 0.
        int maxCandidatePos = (int) Math.ceil(list.size() * maxServerPercent);

        // An empty list yields zero here, and nextInt would also reject a zero bound.
        if (maxCandidatePos == 0) {
            throw new IllegalArgumentException("Server list is empty");
        }

        int selectedPos = randomGenerator.nextInt(maxCandidatePos);
        return (ServerJoin) list.get(selectedPos);
    }

    @Override
    public Object call(Object servers) {
        return this.pickRandomServer((List) servers);
    }
}
