/*
 * Adapts an Rx Func1 that casts each input to ServerJoin, null-checks it and wraps it in a new
 * VpnServer; an input of any other type fails the cast before the wrap.
 */
package com.cyvano.vpn.sdk.mapper;

import rx.functions.Func1;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.sdk.model.VpnServer;

import kotlin.jvm.internal.Intrinsics;

public final class ServerJoinToVpnServer implements Func1 {
    public VpnServer toVpnServer(ServerJoin serverJoin) {
        Intrinsics.checkNotNullParameter(serverJoin, "serverJoin");
        return new VpnServer(serverJoin);
    }

    @Override
    public Object call(Object o) {
        return toVpnServer((ServerJoin) o);
    }
}
