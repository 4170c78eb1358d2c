/*
 * Provider that returns a new StorePing on every get(). It takes a DatabaseHolder and a PingDao
 * from its two providers, in the order the StorePing constructor expects them.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.vpn.db.sqlite.dao.PingDao;

import javax.inject.Provider;

import data.sqlite.DatabaseHolder;

public final class StorePing_Factory implements Provider<StorePing> {

  private Provider<DatabaseHolder> getDatabaseProvider;
  private Provider<PingDao> pingDaoProvider;

  public StorePing_Factory(Provider<DatabaseHolder> getDatabaseProvider, Provider<PingDao> pingDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.pingDaoProvider = pingDaoProvider;
  }

  @Override
  public StorePing get() {
    return createStorePing(
            getDatabaseProvider.get(),
            pingDaoProvider.get());
  }

  /**
   * Builds a StorePing straight from ready values, with no provider involved.
   */
  public static StorePing createStorePing(DatabaseHolder getDatabase, PingDao pingDao) {
    return new StorePing(
            getDatabase,
            pingDao);
  }
}
