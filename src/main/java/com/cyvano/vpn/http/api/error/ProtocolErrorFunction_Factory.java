/*
 * Supplies ProtocolErrorFunction objects through the Provider interface; get() delegates to
 * newInstance, which constructs a new object on every call.
 */
package com.cyvano.vpn.http.api.error;

import javax.inject.Provider;

public final class ProtocolErrorFunction_Factory implements Provider<ProtocolErrorFunction> {
  @Override
  public ProtocolErrorFunction get() {
    return newInstance();
  }

  public static ProtocolErrorFunction newInstance() {
    return new ProtocolErrorFunction();
  }

  private static final class InstanceHolder {
    private static final ProtocolErrorFunction_Factory INSTANCE = new ProtocolErrorFunction_Factory();
  }
}
