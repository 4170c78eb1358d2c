/*
 * Returns one element picked uniformly at random with Kotlin's Random.Default, not the first, so
 * repeated calls on the same list can differ. An empty list throws NoSuchElementException, which
 * the balancer's earlier non-empty check prevents.
 */
package com.cyvano.vpn.loadbalance;

import kotlin.collections.CollectionsKt;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;

import kotlin.random.Random;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * @see  com.cyvano.vpn.loadbalance.CountryPriorityLoadBalance#balanceServers(java.lang.String)
 */
final class RandomServerPicker extends Lambda implements Function1 {
    public static final RandomServerPicker INSTANCE = new RandomServerPicker();

    public final ServerJoin pickLeastLoaded(List list) {
        return (ServerJoin) CollectionsKt.random(list, Random.Default);
    }

    @Override
    public Object invoke(Object o) {
        return this.pickLeastLoaded((List) o);
    }

    RandomServerPicker() {
        super(1);
    }
}
