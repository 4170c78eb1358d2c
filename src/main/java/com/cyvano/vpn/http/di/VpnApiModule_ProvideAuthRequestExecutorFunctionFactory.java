/*
 * Provider of the RequestMapper for Dagger: each get call asks the injected provider for a
 * VpnAuthRequestExecutorFunction and passes it through the module method. Nothing is cached here,
 * so whether callers share one instance depends on the provider passed in.
 */
package com.cyvano.vpn.http.di;

import com.cyvano.vpn.http.api.VpnAuthRequestExecutorFunction;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import network.RequestMapper;

public final class VpnApiModule_ProvideAuthRequestExecutorFunctionFactory implements Provider<RequestMapper>{

    private VpnApiModule module;

    private Provider<VpnAuthRequestExecutorFunction> authRequestExecutorFunctionProvider;

    public VpnApiModule_ProvideAuthRequestExecutorFunctionFactory(VpnApiModule module, Provider<VpnAuthRequestExecutorFunction> authRequestExecutorFunctionProvider) {
        this.module = module;
        this.authRequestExecutorFunctionProvider = authRequestExecutorFunctionProvider;
    }

    @Override
    public RequestMapper get() {
        return VpnApiModule_ProvideAuthRequestExecutorFunctionFactory.proxyProvideAuthRequestExecutorFunction(module, authRequestExecutorFunctionProvider.get());
    }

    public static RequestMapper proxyProvideAuthRequestExecutorFunction(VpnApiModule instance, VpnAuthRequestExecutorFunction authRequestExecutorFunction) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, instead of handing null on to the dependent.
        return (RequestMapper) Preconditions.checkNotNullFromProvides(instance.provideAuthRequestExecutorFunction(authRequestExecutorFunction));
    }
}
