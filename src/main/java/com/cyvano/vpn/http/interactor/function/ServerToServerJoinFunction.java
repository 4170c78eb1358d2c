/*
 * Rx one-argument function that casts its raw input to Server and returns
 * GetServers.getFirstServer for that server's name, an Observable of at most one record.
 */
package com.cyvano.vpn.http.interactor.function;

import rx.Observable;
import rx.functions.Func1;

import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.models.Server;

public class ServerToServerJoinFunction implements Func1 {
  private GetServers getServers;

  public ServerToServerJoinFunction(GetServers getServers) {
    this.getServers = getServers;
  }

  public Observable joinServers(Server server) {
    return getServers.getFirstServer(server.getName());
  }

  @Override
  public Object call(Object obj) {
    return joinServers((Server) obj);
  }
}
