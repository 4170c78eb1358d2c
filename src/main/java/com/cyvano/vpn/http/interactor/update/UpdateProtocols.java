package com.cyvano.vpn.http.interactor.update;

import W3.e_2;

import com.cyvano.vpn.http.interactor.store.StoreProtocols;

import java.util.LinkedList;
import java.util.List;

public class UpdateProtocols {

    private final StoreProtocols storeProtocols;

    public UpdateProtocols(StoreProtocols storeProtocols) {
        this.storeProtocols = storeProtocols;
    }

    public e_2 updateProtocols(List vpnProtocols) {
        // Stores a copy of the whole list.
        return e_2.x(vpnProtocols)
                .B(protocols -> {
                    // Shallow copy. Later changes to the caller's list do not reach the store, but
                    // the protocol objects themselves are shared.
                    List iterableList = new LinkedList<>();
                    iterableList.addAll((List) protocols);
                    return iterableList;
                })
                .r(protocols -> storeProtocols.store((List) protocols));
    }
}
