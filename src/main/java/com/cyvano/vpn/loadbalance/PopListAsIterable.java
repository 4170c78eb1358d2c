/*
 * Identity function that returns the given list typed as an Iterable, so concatMapIterable can
 * emit the collected pops one at a time, in list order.
 */
package com.cyvano.vpn.loadbalance;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * @see  com.cyvano.vpn.loadbalance.CountryPriorityLoadBalance#balanceServers(java.lang.String)
 */
final class PopListAsIterable extends Lambda implements Function1 {
    public static final PopListAsIterable INSTANCE = new PopListAsIterable();

    public final Iterable asIterable(List list) {
        return (Iterable) list;
    }

    @Override
    public Object invoke(Object o) {
        return this.asIterable((List) o);
    }

    PopListAsIterable() {
        super(1);
    }
}
