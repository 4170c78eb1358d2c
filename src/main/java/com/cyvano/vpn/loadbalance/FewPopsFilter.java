/*
 * Predicate that passes a list of pops only when it holds one or two entries: sizes 1 and 2 give
 * true, while 0, 3 or more give false.
 */
package com.cyvano.vpn.loadbalance;

import com.cyvano.vpn.db.sqlite.models.PopJoin;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * @see  com.cyvano.vpn.loadbalance.CountryPriorityLoadBalance#balanceServers(java.lang.String)
 */
final class FewPopsFilter extends Lambda implements Function1 {
    public static final FewPopsFilter INSTANCE = new FewPopsFilter();

    public final Boolean hasFewPops(List<PopJoin> pops) {
        return !pops.isEmpty() && pops.size() < 3;
    }

    @Override
    public Object invoke(Object o) {
        return this.hasFewPops((List) o);
    }

    FewPopsFilter() {
        super(1);
    }
}
