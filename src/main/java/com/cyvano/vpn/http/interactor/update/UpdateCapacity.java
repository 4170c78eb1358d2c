package com.cyvano.vpn.http.interactor.update;

import rx.Observable;

import com.cyvano.vpn.db.sqlite.models.Capacity;
import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;
import com.cyvano.vpn.http.interactor.store.StoreCapacity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Turns server JSON into capacity rows and stores them through StoreCapacity.
 */
public final class UpdateCapacity {
    private final StoreCapacity storeCapacity;

    public UpdateCapacity(StoreCapacity storeCapacity) {
        Intrinsics.checkNotNullParameter(storeCapacity, "storeCapacity");
        this.storeCapacity = storeCapacity;
    }

    /**
     * Each protocol of each server yields one row keyed by the server name and the protocol id.
     * For example, two servers with three and one protocols give four rows.
     */
    public final Observable updateCapacities(List jsonServers) {
        Intrinsics.checkNotNullParameter(jsonServers, "jsonServers");
        // The LinkedList keeps input order: servers in list order, and protocols in order within
        // each server.
        List capacityList  = new LinkedList();
        Iterator serverIterator = jsonServers.iterator();

        while(serverIterator.hasNext()) {
            JsonServer server = (JsonServer)serverIterator.next();
            // The rows are keyed by the server's name, as server_table is.
            String serverName = server.getName();
            // A server with no protocols adds no rows. An empty jsonServers still reaches store
            // with an empty list.
            Iterator protocolIterator = server.getProtocols().iterator();

            while(protocolIterator.hasNext()) {
                JsonProtocol protocol = (JsonProtocol)protocolIterator.next();
                capacityList.add(Capacity.builder().setServer(serverName).setProtocol(protocol.getId()).setCapacity(protocol.getCapacity()).build());
            }
        }

        // All rows go to store in a single call, after the loops finish.
        Observable capacityEntity = storeCapacity.store(capacityList);
        Intrinsics.checkNotNullExpressionValue(capacityEntity, "store(...)");
        return capacityEntity;
    }

}
