package com.cyvano.vpn.core;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;

import d3.l_2;

import e3.n_2;

final class VpnStatusManager$isServerRemoved$1 extends n_2 implements l_2 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final VpnStatusManager$isServerRemoved$1 INSTANCE = new VpnStatusManager$isServerRemoved$1();

    public final Boolean isRemoved(ServerJoin join) {
        // The result is exactly the joined server's premium flag.
        return join.getServer().isPremium();
    }

    @Override
    public Object k(Object obj) {
        return isRemoved((ServerJoin) obj);
    }

    VpnStatusManager$isServerRemoved$1() {
        super(1);
    }
}
