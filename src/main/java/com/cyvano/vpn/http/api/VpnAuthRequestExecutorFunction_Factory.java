package com.cyvano.vpn.http.api;

import javax.inject.Provider;

import network.RequestExecutorFunction;

public final class VpnAuthRequestExecutorFunction_Factory implements Provider<VpnAuthRequestExecutorFunction> {
  private Provider<RequestExecutorFunction> requestExecutorFunctionProvider;

  private Provider<AuthInfo> authInfoProvider;

  /**
   * Every call resolves both providers and builds a fresh instance; nothing is cached.
   */
  @Override
  public VpnAuthRequestExecutorFunction get() {
    return newInstance(requestExecutorFunctionProvider.get(), authInfoProvider.get());
  }

  /**
   * Builds the executor directly from the given values, without going through the providers.
   */
  public static VpnAuthRequestExecutorFunction newInstance(
      RequestExecutorFunction requestExecutorFunction, AuthInfo authInfo) {
    return new VpnAuthRequestExecutorFunction(requestExecutorFunction, authInfo);
  }
}
