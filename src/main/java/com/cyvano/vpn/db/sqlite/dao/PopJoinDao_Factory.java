/*
 * Provider that builds a new PopJoinDao on each get(), taking a fresh PopDao from the wrapped
 * provider each time; create() likewise returns a new factory on every call.
 */
package com.cyvano.vpn.db.sqlite.dao;

import javax.inject.Provider;

public final class PopJoinDao_Factory implements Provider<PopJoinDao> {
  private final Provider<PopDao> popDaoProvider;

  public PopJoinDao_Factory(Provider<PopDao> popDaoProvider) {
    this.popDaoProvider = popDaoProvider;
  }

  @Override
  public PopJoinDao get() {
    return newInstance(popDaoProvider.get());
  }

  public static PopJoinDao_Factory create(Provider<PopDao> popDaoProvider) {
    return new PopJoinDao_Factory(popDaoProvider);
  }

  public static PopJoinDao newInstance(PopDao popDao) {
    return new PopJoinDao(popDao);
  }
}
