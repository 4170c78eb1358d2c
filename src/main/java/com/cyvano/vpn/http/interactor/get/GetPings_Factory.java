/*
 * Provider that builds a new GetPings on each get, pulling a DatabaseHolder and a PingDao from its
 * two providers; newInstance builds one from objects already in hand.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.vpn.db.sqlite.dao.PingDao;

import javax.inject.Provider;

import data.sqlite.DatabaseHolder;

public final class GetPings_Factory implements Provider {
  private Provider<DatabaseHolder> getDatabaseProvider;

  private Provider<PingDao> pingDaoProvider;

  public GetPings_Factory(Provider<DatabaseHolder> getDatabaseProvider, Provider<PingDao> pingDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.pingDaoProvider = pingDaoProvider;
  }

  public static GetPings newInstance(final DatabaseHolder getDatabase, final PingDao pingDao) {
    return new GetPings(getDatabase, pingDao);
  }

  @Override
  public GetPings get() {
    // Holder first, then DAO, the GetPings constructor's order.
    return newInstance(getDatabaseProvider.get(), pingDaoProvider.get());
  }
}
