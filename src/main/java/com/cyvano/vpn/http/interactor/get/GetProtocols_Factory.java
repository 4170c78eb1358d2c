/*
 * Provider that builds a new GetProtocols on each get from a DatabaseHolder provider and a
 * ProtocolDao provider. newInstance can reach the package-private GetProtocols constructor because
 * both classes share a package. create wraps two providers in a new factory.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;

import javax.inject.Provider;

import data.sqlite.DatabaseHolder;

public final class GetProtocols_Factory implements Provider {
  private final Provider<DatabaseHolder> getDatabaseProvider;

  private final Provider<ProtocolDao> protocolDaoProvider;

  public GetProtocols_Factory(final Provider<DatabaseHolder> getDatabaseProvider,
      final Provider<ProtocolDao> protocolDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.protocolDaoProvider = protocolDaoProvider;
  }

  public static GetProtocols_Factory create(final Provider<DatabaseHolder> getDatabaseProvider,
      final Provider<ProtocolDao> protocolDaoProvider) {
    return new GetProtocols_Factory(getDatabaseProvider, protocolDaoProvider);
  }

  public static GetProtocols newInstance(final DatabaseHolder getDatabase,
      final ProtocolDao protocolDao) {
    return new GetProtocols(getDatabase, protocolDao);
  }

  @Override
  public GetProtocols get() {
    // Holder first, then DAO, matching newInstance; each call asks both providers again.
    return newInstance(getDatabaseProvider.get(), protocolDaoProvider.get());
  }
}
