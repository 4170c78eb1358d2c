/*
 * Provider that creates a new PopDao on every get(). The factory itself is one shared instance,
 * created lazily by its holder class.
 */
package com.cyvano.vpn.db.sqlite.dao;

import javax.inject.Provider;

public final class PopDao_Factory implements Provider<PopDao> {

    @Override
    public PopDao get() {
        return newInstance();
    }

    public static PopDao_Factory getInstance() {
        return PopDao_Factory.InstanceHolder.getInstance();
    }

    private static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which happens on the first getInstance
         * call.
         */
        private static final PopDao_Factory INSTANCE = new PopDao_Factory();

        static PopDao_Factory getInstance() {
            return INSTANCE;
        }
    }

    public static PopDao newInstance() {
        return new PopDao();
    }
}
