/*
 * Immutable pairing of a pop join with its distance from the user, emitted by
 * PopToDistanceFunction so LoadBalance can sort pops by distance and then unwrap the join.
 */
package com.cyvano.vpn.loadbalance;

import com.cyvano.vpn.db.sqlite.models.PopJoin;

import kotlin.jvm.internal.Intrinsics;

public final class PopJoinDistance {
    private final PopJoin popJoin;
    private final double distance;

    public PopJoinDistance(PopJoin popJoin, double distance) {
        // A null popJoin fails here with an exception, so getPopJoin, equals and hashCode never
        // see null.
        Intrinsics.checkNotNullParameter(popJoin, "popJoin");
        this.popJoin = popJoin;
        this.distance = distance;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final PopJoin getPopJoin() {
        return this.popJoin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PopJoinDistance)) {
            return false;
        } else {
            PopJoinDistance other = (PopJoinDistance) o;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches Double.hashCode below, so equal objects hash alike.
            return !Intrinsics.areEqual(this.popJoin, other.popJoin) ? false
                : Double.compare(this.distance, other.distance) == 0;
        }
    }

    @Override
    public int hashCode() {
        return this.popJoin.hashCode() * 31 + Double.hashCode(this.distance);
    }

    @Override
    public String toString() {
        PopJoin popJoin = this.popJoin;
        double distance = this.distance;
        return "PopJoinDistance(popJoin=" + popJoin + ", distance=" + distance + ")";
    }
}
