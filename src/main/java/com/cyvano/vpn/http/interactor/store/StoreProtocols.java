package com.cyvano.vpn.http.interactor.store;

import W3.e_2;

import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;
import com.cyvano.vpn.models.Protocol;

import java.util.List;

import data.sqlite.DatabaseHolder;
import data.sqlite.SupportDatabase;

/**
 * Writes protocols through ProtocolDao. The constructor takes the DAO before the database.
 */
public class StoreProtocols {

  private final DatabaseHolder getDatabase;
  private final ProtocolDao protocolDao;

  public StoreProtocols(final ProtocolDao protocolDao, final DatabaseHolder getDatabase) {
    this.getDatabase = getDatabase;
    this.protocolDao = protocolDao;
  }

  /**
   * Returns nothing, unlike insertPops and insertCapacities. Any list handed on by saveProtocols
   * therefore cannot come from this method.
   */
  private void insertProtocols(SupportDatabase database, final List<Protocol> protocols) {
    protocolDao.storeProtocols(database, protocols.toArray(new Protocol[protocols.size()]));
  }

  /**
   * Only reorders the arguments to (database, list) for saveProtocols.
   */
  private e_2<List<Protocol>> saveProtocolsInTransaction(final List<Protocol> protocols, SupportDatabase database) {
    return saveProtocols(database, protocols);
  }

  public e_2<List<Protocol>> saveProtocols(SupportDatabase database, final List<Protocol> protocols) {
    return e_2.x(protocols).l((_items) -> insertProtocols(database,_items));
  }

  /**
   * observeDatabase is called again on every store call.
   */
  public e_2<List<Protocol>> store(final List<Protocol> protocols) {
    return getDatabase.observeDatabase().r((database) -> saveProtocolsInTransaction(protocols, database));
  }

}
