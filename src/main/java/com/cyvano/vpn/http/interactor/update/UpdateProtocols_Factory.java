/*
 * Provider that creates a new UpdateProtocols on each get(), drawing a StoreProtocols from its
 * provider every time.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.vpn.http.interactor.store.StoreProtocols;

import javax.inject.Provider;

public final class UpdateProtocols_Factory implements Provider<UpdateProtocols> {
  private final Provider<StoreProtocols> storeProtocolsProvider;

  public UpdateProtocols_Factory(Provider<StoreProtocols> storeProtocolsProvider) {
    this.storeProtocolsProvider = storeProtocolsProvider;
  }

  @Override
  public UpdateProtocols get() {
    return newInstance(storeProtocolsProvider.get());
  }

  /**
   * Static alternative to the constructor; the factory it creates keeps the given provider and
   * only calls it inside get().
   */
  public static UpdateProtocols_Factory create(Provider<StoreProtocols> storeProtocolsProvider) {
    return new UpdateProtocols_Factory(storeProtocolsProvider);
  }

  /** Proxies {@link UpdateProtocols#UpdateProtocols(StoreProtocols)}. */
  public static UpdateProtocols newInstance(StoreProtocols storeProtocols) {
    return new UpdateProtocols(storeProtocols);
  }
}
