package com.cyvano.vpn.http.interactor.update;

import W3.e_2;

import dagger.Lazy;

import e3.m_2;

import java.util.List;

/**
 * Dispatches each update to its own interactor. Every interactor is wrapped in dagger.Lazy, so it
 * is created on the first get() and that instance is reused after that.
 */
public final class UpdateDatabase {

    private final Lazy<UpdateServers> updateServersLazy;
    private final Lazy<UpdatePops> updatePopsLazy;
    private final Lazy<UpdateProtocols> updateProtocolsLazy;
    private final Lazy<UpdateCapacity> updateCapacityLazy;

    public UpdateDatabase(
            Lazy<UpdateServers> updateServersLazy,
            Lazy<UpdatePops> updatePopsLazy,
            Lazy<UpdateProtocols> updateProtocolsLazy,
            Lazy<UpdateCapacity> updateCapacityLazy
    ) {
        m_2.g(updateServersLazy, "updateServersLazy");
        m_2.g(updatePopsLazy, "updatePopsLazy");
        m_2.g(updateProtocolsLazy, "updateProtocolsLazy");
        m_2.g(updateCapacityLazy, "updateCapacityLazy");
        this.updateServersLazy = updateServersLazy;
        this.updatePopsLazy = updatePopsLazy;
        this.updateProtocolsLazy = updateProtocolsLazy;
        this.updateCapacityLazy = updateCapacityLazy;
    }

    /**
     * The first call to this method is what builds UpdateCapacity.
     */
    public final e_2 updateCapacities(List jsonServers) {
        m_2.g(jsonServers, "jsonServers");

         return updateCapacityLazy.get().updateCapacities(jsonServers);
    }

    /**
     * Returns the interactor result directly, without the labelled m_2.f step used by
     * updateProtocols and updateServers.
     */
    public final e_2 updatePops(List serverList) {
        m_2.g(serverList, "serverList");

         return updatePopsLazy.get().updatePops(serverList);
    }

    public final e_2 updateProtocols(List jsonProtocols) {
        m_2.g(jsonProtocols, "jsonProtocols");
        // The "execute(...)" label names the call that produced entity.
        e_2 entity = updateProtocolsLazy.get().execute(jsonProtocols);
        m_2.f(entity, "execute(...)");

        return entity;
    }

    public final e_2 updateServers(List serverList) {
        m_2.g(serverList, "serverList");
        e_2 entity = updateServersLazy.get().execute(serverList);
        m_2.f(entity, "execute(...)");
        return entity;
    }
}
