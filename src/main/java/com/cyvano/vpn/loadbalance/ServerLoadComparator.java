/*
 * Comparator ordering ServerJoin objects by ascending capacity average; elements of any other type
 * fail with ClassCastException.
 */
package com.cyvano.vpn.loadbalance;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ServerLoadComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((ServerJoin) a).getCapacityAverage(), ((ServerJoin) b).getCapacityAverage());
    }
}
