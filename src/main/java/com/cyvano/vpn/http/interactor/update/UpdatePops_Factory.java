/*
 * Provider that builds a new UpdatePops on every get(). It pulls one value from each of its four
 * dependency providers and passes them, in constructor order, to the UpdatePops constructor.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.vpn.db.sqlite.dao.PopDao;
import com.cyvano.vpn.http.api.DeviceInfo;
import com.cyvano.vpn.http.interactor.store.StorePops;

import data.sqlite.DatabaseHolder;

import javax.inject.Provider;

public final class UpdatePops_Factory implements Provider<UpdatePops> {
  private final Provider<StorePops> storePopsProvider;

  private final Provider<DatabaseHolder> getDatabaseProvider;

  private final Provider<PopDao> popDaoProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public UpdatePops_Factory(
      Provider<StorePops> storePopsProvider,
      Provider<DatabaseHolder> getDatabaseProvider,
      Provider<PopDao> popDaoProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.storePopsProvider = storePopsProvider;
    this.getDatabaseProvider = getDatabaseProvider;
    this.popDaoProvider = popDaoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public UpdatePops get() {
    // Nothing is cached: each call asks every provider again. A null from any provider makes the
    // UpdatePops constructor throw NullPointerException.
    return newInstance(
        storePopsProvider.get(), getDatabaseProvider.get(), popDaoProvider.get(), deviceInfoProvider.get());
  }

  /**
   * Static creation path, equivalent to calling the constructor with the same providers.
   */
  public static UpdatePops_Factory create(
      Provider<StorePops> storePopsProvider,
      Provider<DatabaseHolder> getDatabaseProvider,
      Provider<PopDao> popDaoProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new UpdatePops_Factory(
        storePopsProvider, getDatabaseProvider, popDaoProvider, deviceInfoProvider);
  }

  /** Proxies {@link UpdatePops#UpdatePops(StorePops, DatabaseHolder, PopDao, DeviceInfo)}. */
  public static UpdatePops newInstance(
      StorePops storePops,
      DatabaseHolder getDatabase,
      PopDao popDao,
      DeviceInfo deviceInfo) {
    return new UpdatePops(storePops, getDatabase, popDao, deviceInfo);
  }
}
