/*
 * Adapts an Rx Func1 that casts each input to PopJoin, null-checks it and wraps it in a new
 * VpnPop; an input of any other type fails the cast.
 */
package com.cyvano.vpn.sdk.mapper;

import rx.functions.Func1;

import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.sdk.model.VpnPop;

import kotlin.jvm.internal.Intrinsics;

public final class PopJoinToVpnPop implements Func1 {
    public VpnPop toVpnPop(PopJoin popJoin) {
        Intrinsics.checkNotNullParameter(popJoin, "popJoin");
        return new VpnPop(popJoin);
    }

    @Override
    public Object call(Object o) {
        return toVpnPop((PopJoin) o);
    }
}
