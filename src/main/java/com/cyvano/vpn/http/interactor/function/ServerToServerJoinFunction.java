package com.cyvano.vpn.http.interactor.function;

import a4.e_2;

import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.models.Server;

public class ServerToServerJoinFunction implements e_2 {
  private GetServers getServers;

  public ServerToServerJoinFunction(GetServers getServers) {
    this.getServers = getServers;
  }

  /**
   * Passes the server's country, not its name, as the argument to GetServers.getFirstServer.
   */
  public W3.e_2 joinServers(Server server) {
    return getServers.getFirstServer(server.getCountry());
  }

  @Override
  public Object d(Object obj) {
    // A non-Server argument throws ClassCastException here.
    return joinServers((Server) obj);
  }
}
