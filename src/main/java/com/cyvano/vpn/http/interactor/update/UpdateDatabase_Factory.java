/*
 * Provider that builds a new UpdateDatabase on every get() and hands it four Lazy handles made
 * from its interactor providers. DoubleCheck.lazy returns a Lazy that calls the underlying
 * provider at most once, on first use, and caches that instance afterwards.
 */
package com.cyvano.vpn.http.interactor.update;

import dagger.Lazy;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

/**
 * get() wraps each provider with DoubleCheck.lazy because createUpdateDatabase takes Lazy values.
 */
public final class UpdateDatabase_Factory implements Provider<UpdateDatabase> {
    private Provider<UpdateServers> updateServersLazyProvider;
    private Provider<UpdatePops> updatePopsLazyProvider;
    private Provider<UpdateProtocols> updateProtocolsLazyProvider;
    private Provider<UpdateCapacity> updateCapacityLazyProvider;

    public UpdateDatabase_Factory(Provider<UpdateServers> updateServersLazyProvider, Provider<UpdatePops> updatePopsLazyProvider, Provider<UpdateProtocols> updateProtocolsLazyProvider, Provider<UpdateCapacity> updateCapacityLazyProvider) {
        this.updateServersLazyProvider = updateServersLazyProvider;
        this.updatePopsLazyProvider = updatePopsLazyProvider;
        this.updateProtocolsLazyProvider = updateProtocolsLazyProvider;
        this.updateCapacityLazyProvider = updateCapacityLazyProvider;
    }

    @Override
    public UpdateDatabase get() {
        // No interactor provider is called here; each one runs only when UpdateDatabase first asks
        // its Lazy for a value.
        return createUpdateDatabase(
                DoubleCheck.lazy(updateServersLazyProvider),
                DoubleCheck.lazy(updatePopsLazyProvider),
                DoubleCheck.lazy(updateProtocolsLazyProvider),
                DoubleCheck.lazy(updateCapacityLazyProvider));
    }

    /**
     * Takes Lazy values that already exist, so callers with their own Lazy handles can bypass the
     * DoubleCheck wrapping in get().
     */
    public static UpdateDatabase createUpdateDatabase(
            Lazy<UpdateServers> updateServersLazy,
            Lazy<UpdatePops> updatePopsLazy,
            Lazy<UpdateProtocols> updateProtocolsLazy,
            Lazy<UpdateCapacity> updateCapacityLazy) {
        return new UpdateDatabase(
                updateServersLazy,
                updatePopsLazy,
                updateProtocolsLazy,
                updateCapacityLazy
        );
    }
}
