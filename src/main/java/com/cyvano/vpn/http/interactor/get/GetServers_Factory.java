/*
 * Provider that builds a new GetServers on each get from providers of DatabaseHolder,
 * ServerJoinDao and ServerDao. create wraps three providers in a new factory, and newInstance
 * builds GetServers from objects already in hand.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao;

import javax.inject.Provider;

import data.sqlite.DatabaseHolder;

public final class GetServers_Factory implements Provider {
  private final Provider<DatabaseHolder> getDatabaseProvider;

  private final Provider<ServerJoinDao> serverJoinDaoProvider;

  private final Provider<ServerDao> serverDaoProvider;

  public GetServers_Factory(Provider<DatabaseHolder> getDatabaseProvider,
      Provider<ServerJoinDao> serverJoinDaoProvider, Provider<ServerDao> serverDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.serverJoinDaoProvider = serverJoinDaoProvider;
    this.serverDaoProvider = serverDaoProvider;
  }

  public static GetServers_Factory create(Provider<DatabaseHolder> getDatabaseProvider,
      Provider<ServerJoinDao> serverJoinDaoProvider, Provider<ServerDao> serverDaoProvider) {
    return new GetServers_Factory(getDatabaseProvider, serverJoinDaoProvider, serverDaoProvider);
  }

  public static GetServers newInstance(DatabaseHolder getDatabase, ServerJoinDao serverJoinDao,
      ServerDao serverDao) {
    return new GetServers(getDatabase, serverJoinDao, serverDao);
  }

  @Override
  public GetServers get() {
    // Arguments follow the GetServers constructor order: holder, join DAO, then server DAO. Each
    // call asks all three providers again.
    return newInstance(getDatabaseProvider.get(), serverJoinDaoProvider.get(), serverDaoProvider.get());
  }
}
