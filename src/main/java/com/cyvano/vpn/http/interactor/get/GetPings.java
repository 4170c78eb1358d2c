/*
 * Keeps the DatabaseHolder and PingDao given to its constructor in final fields, holder first.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.vpn.db.sqlite.dao.PingDao;

import data.sqlite.DatabaseHolder;

public class GetPings {
    private final DatabaseHolder getDatabase;
    private final PingDao pingDao;

    public GetPings(DatabaseHolder getDatabase, PingDao pingDao) {
        this.getDatabase = getDatabase;
        this.pingDao = pingDao;
    }
}
