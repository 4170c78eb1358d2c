/*
 * Provider that hands out a new CapacityDao on every get(). The factory itself is one shared
 * instance, created lazily through its holder class.
 */
package com.cyvano.vpn.db.sqlite.dao;

import javax.inject.Provider;

public final class CapacityDao_Factory implements Provider<CapacityDao> {

    @Override
    public CapacityDao get() {
        return newInstance();
    }

    public static CapacityDao_Factory getInstance() {
        return CapacityDao_Factory.InstanceHolder.getInstance();
    }

    private static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which happens on the first getInstance
         * call.
         */
        private static final CapacityDao_Factory INSTANCE = new CapacityDao_Factory();

        static CapacityDao_Factory getInstance() {
            return INSTANCE;
        }
    }

    public static CapacityDao newInstance() {
        return new CapacityDao();
    }
}
