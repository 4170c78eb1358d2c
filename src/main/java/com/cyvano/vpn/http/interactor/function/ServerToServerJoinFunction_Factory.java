/*
 * Provider that makes a new ServerToServerJoinFunction on each get, wiring in a GetServers taken
 * from the injected provider; newInstance does the same for a GetServers already in hand.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.interactor.get.GetServers;

import javax.inject.Provider;

public final class ServerToServerJoinFunction_Factory implements Provider {
  private Provider<GetServers> getServersProvider;

  public ServerToServerJoinFunction_Factory(Provider<GetServers> getServersProvider) {
    this.getServersProvider = getServersProvider;
  }

  public static ServerToServerJoinFunction newInstance(GetServers getServers) {
    return new ServerToServerJoinFunction(getServers);
  }

  @Override
  public ServerToServerJoinFunction get() {
    return newInstance(this.getServersProvider.get());
  }
}
