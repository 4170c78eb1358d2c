package com.cyvano.vpn.sdk.mapper;

import mapping.Mapper;

import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.sdk.model.VpnPop;

import kotlin.jvm.internal.Intrinsics;

public final class PopJoinToVpnPop implements Mapper {
    public VpnPop toVpnPop(PopJoin popJoin) {
        Intrinsics.checkNotNullParameter(popJoin, "popJoin");
        return new VpnPop(popJoin);
    }

    @Override
    public Object map(Object o) {
        // Any input that is not a PopJoin throws ClassCastException here; a null input reaches
        // toVpnPop and is rejected by its parameter check.
        return toVpnPop((PopJoin) o);
    }
}
