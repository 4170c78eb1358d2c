/*
 * Builds VpnAuthRequestExecutorFunction objects for dependency injection: get() pulls an executor
 * and an AuthInfo from the two stored providers and hands them to newInstance, which calls the
 * constructor directly.
 */
package com.cyvano.vpn.http.api;

import javax.inject.Provider;

import network.OkHttpRequestExecutor;

public final class VpnAuthRequestExecutorFunction_Factory implements Provider<VpnAuthRequestExecutorFunction> {
  private Provider<OkHttpRequestExecutor> requestExecutorFunctionProvider;

  private Provider<AuthInfo> authInfoProvider;

  public VpnAuthRequestExecutorFunction_Factory(
      Provider<OkHttpRequestExecutor> requestExecutorFunctionProvider,
      Provider<AuthInfo> authInfoProvider) {
    this.requestExecutorFunctionProvider = requestExecutorFunctionProvider;
    this.authInfoProvider = authInfoProvider;
  }

  @Override
  public VpnAuthRequestExecutorFunction get() {
    // Each call builds a new object, so two get() calls return distinct instances even if the
    // providers return the same dependencies.
    return newInstance(requestExecutorFunctionProvider.get(), authInfoProvider.get());
  }

  public static VpnAuthRequestExecutorFunction newInstance(
      OkHttpRequestExecutor requestExecutorFunction, AuthInfo authInfo) {
    return new VpnAuthRequestExecutorFunction(requestExecutorFunction, authInfo);
  }
}
