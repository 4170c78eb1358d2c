/*
 * Wraps the module's provideInteractorExecutor as a Provider of ResponseBodyMapper. get passes the
 * bound module to the static provideResponseFunction, calling the module anew on every request.
 */
package com.cyvano.vpn.sdk.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import network.ResponseBodyMapper;

public final class VpnSdkModule_ProvideResponseFunctionFactory implements Provider<ResponseBodyMapper> {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideResponseFunctionFactory(VpnSdkModule module) {
    this.module = module;
  }

  public static VpnSdkModule_ProvideResponseFunctionFactory create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideResponseFunctionFactory(module);
  }

  public static ResponseBodyMapper provideResponseFunction(VpnSdkModule instance) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractorExecutor());
  }

  @Override
  public ResponseBodyMapper get() {
    return provideResponseFunction(module);
  }
}
