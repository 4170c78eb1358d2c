/*
 * Provider that creates a new PingDao on each get() call through the static newInstance method.
 */
package com.cyvano.vpn.db.sqlite.dao;

import javax.inject.Provider;

public final class PingDao_Factory implements Provider<PingDao> {

    @Override
    public PingDao get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final PingDao_Factory INSTANCE = new PingDao_Factory();
    }

    public static PingDao newInstance() {
        return new PingDao();
    }
}
