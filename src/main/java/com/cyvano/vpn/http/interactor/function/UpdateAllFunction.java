/*
 * Rx two-argument function that stores a protocol list and a server list through UpdateDatabase,
 * running the protocol, server, pop and capacity updates as one merged stream and blocking until
 * it ends.
 */
package com.cyvano.vpn.http.interactor.function;

import rx.Observable;

import rx.functions.Func2;

import com.cyvano.vpn.http.interactor.update.UpdateDatabase;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UpdateAllFunction implements Func2 {
  private final UpdateDatabase updateDatabase;

  public UpdateAllFunction(UpdateDatabase updateDatabase) {
    Intrinsics.checkNotNullParameter(updateDatabase, "updateDatabase");
    this.updateDatabase = updateDatabase;
  }

  @Override
  public Object call(Object o, Object p) {
    // The first argument is the protocols list, the second the servers list.
    return this.updateAll((List) o, (List) p);
  }

  public Boolean updateAll(List protocols, List servers) {
    Intrinsics.checkNotNullParameter(protocols, "protocols");
    Intrinsics.checkNotNullParameter(servers, "servers");

    Observable merged = Observable.merge(
      updateDatabase.updateProtocols(protocols),
      updateDatabase.updateServers(servers),
      updateDatabase.updatePops(servers),
      updateDatabase.updateCapacities(servers));

    // Blocks until the merged updates finish; an update error or an empty stream makes last()
    // throw, so reaching true means the stream completed.
    List list = (List) merged.toBlocking().last();

    return true;
  }
}
