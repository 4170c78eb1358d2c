/*
 * Facade that forwards each update request to one of four interactors, each held behind a dagger
 * Lazy. An interactor is obtained through Lazy.get only when a method that needs it is called.
 * Building an UpdateDatabase therefore does not itself build UpdateServers, UpdatePops,
 * UpdateProtocols or UpdateCapacity. Every method first rejects a null list through
 * Intrinsics.checkNotNullParameter and then returns the interactor's Observable.
 */
package com.cyvano.vpn.http.interactor.update;

import rx.Observable;

import dagger.Lazy;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UpdateDatabase {

    /**
     * Each Lazy is asked for its value on every call, and hands back the instance it resolved on
     * the first call.
     */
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
        Intrinsics.checkNotNullParameter(updateServersLazy, "updateServersLazy");
        Intrinsics.checkNotNullParameter(updatePopsLazy, "updatePopsLazy");
        Intrinsics.checkNotNullParameter(updateProtocolsLazy, "updateProtocolsLazy");
        Intrinsics.checkNotNullParameter(updateCapacityLazy, "updateCapacityLazy");
        this.updateServersLazy = updateServersLazy;
        this.updatePopsLazy = updatePopsLazy;
        this.updateProtocolsLazy = updateProtocolsLazy;
        this.updateCapacityLazy = updateCapacityLazy;
    }

    /**
     * UpdateCapacity turns each protocol of each JSON server into one Capacity row and stores them
     * all through StoreCapacity.
     */
    public final Observable updateCapacities(List jsonServers) {
        Intrinsics.checkNotNullParameter(jsonServers, "jsonServers");

         return updateCapacityLazy.get().updateCapacities(jsonServers);
    }

    /**
     * Returns the interactor result directly, without the labelled checkNotNullExpressionValue step used by
     * updateProtocols and updateServers.
     */
    public final Observable updatePops(List serverList) {
        Intrinsics.checkNotNullParameter(serverList, "serverList");

         return updatePopsLazy.get().updatePops(serverList);
    }

    public final Observable updateProtocols(List jsonProtocols) {
        Intrinsics.checkNotNullParameter(jsonProtocols, "jsonProtocols");
        Observable entity = updateProtocolsLazy.get().updateProtocols(jsonProtocols);
        // Throws if the interactor returned null; the string only labels the expression in the
        // error.
        Intrinsics.checkNotNullExpressionValue(entity, "execute(...)");

        return entity;
    }

    public final Observable updateServers(List serverList) {
        Intrinsics.checkNotNullParameter(serverList, "serverList");
        // Like updateProtocols, the interactor is resolved from its Lazy here, on the first call
        // only.
        Observable entity = updateServersLazy.get().updateServers(serverList);
        Intrinsics.checkNotNullExpressionValue(entity, "execute(...)");
        return entity;
    }
}
