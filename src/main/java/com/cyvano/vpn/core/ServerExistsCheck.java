/*
 * Kotlin function object that maps a ServerJoin to its server's exists flag, so it can act as a
 * filter predicate over joined rows.
 */
package com.cyvano.vpn.core;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ServerExistsCheck extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final ServerExistsCheck INSTANCE = new ServerExistsCheck();

    public final Boolean exists(ServerJoin join) {
        return join.getServer().isExists();
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast, so anything other than a ServerJoin throws ClassCastException.
        return exists((ServerJoin) obj);
    }

    ServerExistsCheck() {
        super(1);
    }
}
