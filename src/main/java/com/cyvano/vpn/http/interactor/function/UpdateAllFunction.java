package com.cyvano.vpn.http.interactor.function;

import W3.e_2;

import a4.f_2;

import com.cyvano.vpn.http.interactor.update.UpdateDatabase;

import e3.m_2;

import java.util.List;

public final class UpdateAllFunction implements f_2 {
  private final UpdateDatabase updateDatabase;

  public UpdateAllFunction(UpdateDatabase updateDatabase) {
    m_2.g(updateDatabase, "updateDatabase");
    this.updateDatabase = updateDatabase;
  }

  @Override
  public Object a(Object o, Object p) {
    return this.updateAll((List) o, (List) p);
  }

  public Boolean updateAll(List protocols, List servers) {
    m_2.g(protocols, "protocols");
    m_2.g(servers, "servers");

    // The servers list feeds three of the updates: servers, pops and capacities. Protocols feed
    // only the first.
    e_2 merged = e_2.E(
      updateDatabase.updateProtocols(protocols),
      updateDatabase.updateServers(servers),
      updateDatabase.updatePops(servers),
      updateDatabase.updateCapacities(servers));

    List list = (List) merged.e0().d();

    // The result is true whenever the merged call above returns without throwing.
    return true;
  }
}
