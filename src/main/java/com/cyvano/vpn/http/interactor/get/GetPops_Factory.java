/*
 * Provider that builds a new GetPops on each get from a DatabaseHolder provider and a PopJoinDao
 * provider. create wraps two providers in a new factory, and newInstance builds GetPops from
 * objects already in hand, holder first.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.vpn.db.sqlite.dao.PopJoinDao;

import javax.inject.Provider;

import data.sqlite.DatabaseHolder;

public final class GetPops_Factory implements Provider {
  private final Provider<DatabaseHolder> getDatabaseProvider;

  private final Provider<PopJoinDao> popJoinDaoProvider;

  public GetPops_Factory(final Provider<DatabaseHolder> getDatabaseProvider,
      final Provider<PopJoinDao> popJoinDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.popJoinDaoProvider = popJoinDaoProvider;
  }

  /**
   * Same as calling the constructor with these providers.
   */
  public static GetPops_Factory create(final Provider<DatabaseHolder> getDatabaseProvider,
      final Provider<PopJoinDao> popJoinDaoProvider) {
    return new GetPops_Factory(getDatabaseProvider, popJoinDaoProvider);
  }

  public static GetPops newInstance(final DatabaseHolder getDatabase, final PopJoinDao popJoinDao) {
    return new GetPops(getDatabase, popJoinDao);
  }

  @Override
  public GetPops get() {
    // Each call asks both providers again.
    return newInstance(getDatabaseProvider.get(), popJoinDaoProvider.get());
  }
}
