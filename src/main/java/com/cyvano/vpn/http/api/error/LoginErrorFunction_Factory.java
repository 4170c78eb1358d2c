/*
 * Supplies LoginErrorFunction objects through the Provider interface; get() delegates to
 * newInstance, which builds a new object on each call.
 */
package com.cyvano.vpn.http.api.error;

import javax.inject.Provider;

public final class LoginErrorFunction_Factory implements Provider<LoginErrorFunction> {
  @Override
  public LoginErrorFunction get() {
    return newInstance();
  }

  /**
   * Every call returns the one shared factory held by InstanceHolder.
   */
  public static LoginErrorFunction_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginErrorFunction newInstance() {
    return new LoginErrorFunction();
  }

  private static final class InstanceHolder {
    private static final LoginErrorFunction_Factory INSTANCE = new LoginErrorFunction_Factory();
  }
}
