/*
 * Predicate returning true for any list with at least one element. In the balancer it keeps an
 * empty server list away from the later average-load division and random pick.
 */
package com.cyvano.vpn.loadbalance;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * @see  com.cyvano.vpn.loadbalance.CountryPriorityLoadBalance#balanceServers(java.lang.String)
 */
final class NonEmptyListFilter extends Lambda implements Function1 {
    public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter();

    public final Boolean isNotEmpty(List list) {
        return !list.isEmpty();
    }

    @Override
    public Object invoke(Object o) {
        return this.isNotEmpty((List) o);
    }

    NonEmptyListFilter() {
        super(1);
    }
}
