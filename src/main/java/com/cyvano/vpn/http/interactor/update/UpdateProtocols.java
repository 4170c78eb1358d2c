/*
 * Copies a protocol list into a new LinkedList and hands the copy to StoreProtocols, flattening
 * its Observable into the one returned.
 */
package com.cyvano.vpn.http.interactor.update;

import rx.Observable;

import com.cyvano.vpn.http.interactor.store.StoreProtocols;

import java.util.LinkedList;
import java.util.List;

public class UpdateProtocols {

    private final StoreProtocols storeProtocols;

    public UpdateProtocols(StoreProtocols storeProtocols) {
        this.storeProtocols = storeProtocols;
    }

    /**
     * The copy is made when a subscriber arrives, not at call time, so changes made to the
     * caller's list before subscription are included.
     */
    public Observable updateProtocols(List vpnProtocols) {
        // Stores a copy of the whole list.
        return Observable.just(vpnProtocols)
                .map(protocols -> {
                    List iterableList = new LinkedList<>();
                    iterableList.addAll(protocols);
                    return iterableList;
                })
                .flatMap(protocols -> storeProtocols.store(protocols));
    }
}
