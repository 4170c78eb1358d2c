/*
 * Returns a new list sorted by ascending capacity average through ServerLoadComparator and leaves
 * the input unchanged. Kotlin's sortedWith is stable, so servers with equal loads keep their
 * original order.
 */
package com.cyvano.vpn.loadbalance;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * @see  com.cyvano.vpn.loadbalance.CountryPriorityLoadBalance#balanceServers(java.lang.String)
 */
final class ServerLoadSort extends Lambda implements Function1 {
    public static final ServerLoadSort INSTANCE = new ServerLoadSort();

    public final List sortByLoad(List list) {
        return CollectionsKt.sortedWith(list, new ServerLoadComparator<>());
    }

    @Override
    public Object invoke(Object o) {
        return this.sortByLoad((List) o);
    }

    ServerLoadSort() {
        super(1);
    }
}
