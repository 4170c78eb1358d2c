package com.cyvano.vpn.loadbalance;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * @see  com.cyvano.vpn.loadbalance.CountryPriorityLoadBalance#balanceServers(java.lang.String)
 */
final class CountryPriorityLoadBalance$countryPriorityLoadBalance$7 extends Lambda implements Function1 {
    public static final CountryPriorityLoadBalance$countryPriorityLoadBalance$7 INSTANCE = new CountryPriorityLoadBalance$countryPriorityLoadBalance$7();

    /**
     * Uses the ascending capacity-average comparator, under which servers with equal averages
     * compare as equal.
     */
    public final List sortByLoad(List list) {
        return CollectionsKt.sortedWith(list, new CountryPriorityLoadBalance$countryPriorityLoadBalance$7$invoke$$inlined$sortedBy$1<>());
    }

    @Override
    public Object invoke(Object o) {
        return this.sortByLoad((List) o);
    }

    CountryPriorityLoadBalance$countryPriorityLoadBalance$7() {
        super(1);
    }
}
