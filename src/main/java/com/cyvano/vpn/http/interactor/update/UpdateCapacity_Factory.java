/*
 * Provider that returns a new UpdateCapacity on every get(), built from whatever StoreCapacity its
 * single provider supplies. newInstance wraps a provider in a factory, and createUpdateCapacity
 * builds the object from a ready StoreCapacity.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.vpn.http.interactor.store.StoreCapacity;

import javax.inject.Provider;

public final class UpdateCapacity_Factory implements Provider<UpdateCapacity> {
    private final Provider<StoreCapacity> storeCapacityProvider;

    public UpdateCapacity_Factory(Provider<StoreCapacity> storeCapacityProvider) {
        this.storeCapacityProvider = storeCapacityProvider;
    }

    @Override
    public UpdateCapacity get() {
        return createUpdateCapacity(storeCapacityProvider.get());
    }

    public static UpdateCapacity_Factory newInstance(Provider<StoreCapacity> storeCapacityProvider) {
        return new UpdateCapacity_Factory(storeCapacityProvider);
    }

    /**
     * A null storeCapacity passes through to the UpdateCapacity constructor, which throws via
     * Intrinsics.
     */
    public static UpdateCapacity createUpdateCapacity(StoreCapacity storeCapacity) {
        return new UpdateCapacity(storeCapacity);
    }
}
