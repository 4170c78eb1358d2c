/*
 * Provider that creates a new ServerJoinDao on each get(), using a ServerDao taken from the
 * wrapped provider at that moment. create() returns a new factory on every call.
 */
package com.cyvano.vpn.db.sqlite.dao;

import javax.inject.Provider;

public final class ServerJoinDao_Factory implements Provider<ServerJoinDao> {
  private final Provider<ServerDao> serverDaoProvider;

  public ServerJoinDao_Factory(Provider<ServerDao> serverDaoProvider) {
    this.serverDaoProvider = serverDaoProvider;
  }

  @Override
  public ServerJoinDao get() {
    return newInstance(serverDaoProvider.get());
  }

  public static ServerJoinDao_Factory create(Provider<ServerDao> serverDaoProvider) {
    return new ServerJoinDao_Factory(serverDaoProvider);
  }

  public static ServerJoinDao newInstance(ServerDao serverDao) {
    return new ServerJoinDao(serverDao);
  }
}
