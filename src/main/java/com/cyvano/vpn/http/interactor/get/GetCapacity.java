/*
 * Keeps the DatabaseHolder and CapacityDao given to its constructor in final fields; the
 * constructor takes the holder first and the DAO second.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.vpn.db.sqlite.dao.CapacityDao;

import data.sqlite.DatabaseHolder;

public class GetCapacity {
    private final CapacityDao capacityDao;
    private final DatabaseHolder getDatabase;

    public GetCapacity(DatabaseHolder getDatabase, CapacityDao capacityDao) {
        this.capacityDao = capacityDao;
        this.getDatabase = getDatabase;
    }
}
