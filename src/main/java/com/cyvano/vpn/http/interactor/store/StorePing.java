/*
 * Keeps a PingDao and a DatabaseHolder in final fields, set once from the public constructor's
 * arguments.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.vpn.db.sqlite.dao.PingDao;

import data.sqlite.DatabaseHolder;

public class StorePing {

  private final PingDao pingDao;
  private final DatabaseHolder getDatabase;

  public StorePing(final DatabaseHolder getDatabase, final PingDao pingDao) {
    this.pingDao = pingDao;
    this.getDatabase = getDatabase;
  }
}
