/*
 * Provider that builds a new FavoriteDao on every get() call through the static newInstance
 * method.
 */
package com.cyvano.vpn.db.sqlite.dao;

import javax.inject.Provider;

public final class FavoriteDao_Factory implements Provider<FavoriteDao> {
    @Override
    public FavoriteDao get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final FavoriteDao_Factory INSTANCE = new FavoriteDao_Factory();
    }

    public static FavoriteDao newInstance() {
        return new FavoriteDao();
    }
}
