package com.cyvano.vpn.core;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class VpnStatusManager$isServerRemoved$1 extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final VpnStatusManager$isServerRemoved$1 INSTANCE = new VpnStatusManager$isServerRemoved$1();

    public final Boolean isRemoved(ServerJoin join) {
        // The result is exactly the joined server's exists flag.
        return join.getServer().isExists();
    }

    @Override
    public Object invoke(Object obj) {
        return isRemoved((ServerJoin) obj);
    }

    VpnStatusManager$isServerRemoved$1() {
        super(1);
    }
}
