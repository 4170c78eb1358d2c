/*
 * Builds VpnStatusManager instances for dependency injection. get() calls both providers and hands
 * their values to newInstance(), which calls the constructor. That constructor rejects a null
 * GetServers or UpdateServers, so a provider returning null makes get() throw.
 */
package com.cyvano.vpn.core;

import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.http.interactor.update.UpdateServers;

import javax.inject.Provider;

public final class VpnStatusManager_Factory implements Provider<VpnStatusManager> {
  private final Provider<GetServers> getServersProvider;

  private final Provider<UpdateServers> updateServersProvider;

  public VpnStatusManager_Factory(Provider<GetServers> getServersProvider,
      Provider<UpdateServers> updateServersProvider) {
    this.getServersProvider = getServersProvider;
    this.updateServersProvider = updateServersProvider;
  }

  @Override
  public VpnStatusManager get() {
    return newInstance(getServersProvider.get(), updateServersProvider.get());
  }

  public static VpnStatusManager_Factory create(Provider<GetServers> getServersProvider,
      Provider<UpdateServers> updateServersProvider) {
    // create() stores the providers without calling them.
    return new VpnStatusManager_Factory(getServersProvider, updateServersProvider);
  }

  public static VpnStatusManager newInstance(GetServers getServers,
      UpdateServers updateServers) {
    return new VpnStatusManager(getServers, updateServers);
  }
}
