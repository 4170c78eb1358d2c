/*
 * Supplies ServerErrorFunction objects through the Provider interface; get() delegates to
 * newInstance, which creates a new object on every call.
 */
package com.cyvano.vpn.http.api.error;

import javax.inject.Provider;

public final class ServerErrorFunction_Factory implements Provider<ServerErrorFunction> {
  @Override
  public ServerErrorFunction get() {
    return newInstance();
  }

  public static ServerErrorFunction newInstance() {
    return new ServerErrorFunction();
  }

  private static final class InstanceHolder {
    private static final ServerErrorFunction_Factory INSTANCE = new ServerErrorFunction_Factory();
  }
}
