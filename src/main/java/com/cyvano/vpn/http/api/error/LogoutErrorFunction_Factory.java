/*
 * Supplies LogoutErrorFunction objects through the Provider interface; get() delegates to
 * newInstance, which builds a new object on each call.
 */
package com.cyvano.vpn.http.api.error;

import javax.inject.Provider;

public final class LogoutErrorFunction_Factory implements Provider<LogoutErrorFunction> {
  @Override
  public LogoutErrorFunction get() {
    return newInstance();
  }

  /**
   * Every call returns the one shared factory held by InstanceHolder.
   */
  public static LogoutErrorFunction_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogoutErrorFunction newInstance() {
    return new LogoutErrorFunction();
  }

  private static final class InstanceHolder {
    private static final LogoutErrorFunction_Factory INSTANCE = new LogoutErrorFunction_Factory();
  }
}
