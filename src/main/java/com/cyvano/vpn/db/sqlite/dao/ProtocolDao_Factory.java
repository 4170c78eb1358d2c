/*
 * Provider whose create() returns one shared factory, built when the holder class is first loaded,
 * while get() builds a new ProtocolDao on every call.
 */
package com.cyvano.vpn.db.sqlite.dao;

import javax.inject.Provider;

public final class ProtocolDao_Factory implements Provider<ProtocolDao> {
  @Override
  public ProtocolDao get() {
    return newInstance();
  }

  public static ProtocolDao_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProtocolDao newInstance() {
    return new ProtocolDao();
  }

  private static final class InstanceHolder {
    private static final ProtocolDao_Factory INSTANCE = new ProtocolDao_Factory();
  }
}
