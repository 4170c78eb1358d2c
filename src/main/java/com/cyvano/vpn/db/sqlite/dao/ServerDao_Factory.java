/*
 * Provider with one shared factory, built on first create() through the holder class; its get()
 * returns a new ServerDao every time.
 */
package com.cyvano.vpn.db.sqlite.dao;

import javax.inject.Provider;

public final class ServerDao_Factory implements Provider<ServerDao> {
  @Override
  public ServerDao get() {
    return newInstance();
  }

  public static ServerDao_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServerDao newInstance() {
    return new ServerDao();
  }

  private static final class InstanceHolder {
    private static final ServerDao_Factory INSTANCE = new ServerDao_Factory();
  }
}
