/*
 * Supplies FetchProtocols objects for dependency injection. Each get call pulls a configuration
 * source, a request chain and a protocol error function from the three stored providers, in that
 * order, and passes them to newInstance, which always builds a new FetchProtocols, so nothing is
 * cached here.
 */
package com.cyvano.vpn.http.api.interactors;

import com.cyvano.vpn.http.api.error.ProtocolErrorFunction;

import javax.inject.Provider;

import network.CachedObservable;
import network.RequestChain;

public final class FetchProtocols_Factory implements Provider {

    private Provider<CachedObservable> getConfigurationProvider;
    private Provider<RequestChain> authRequestProvider;
    private Provider<ProtocolErrorFunction> protocolErrorFunctionProvider;

    public FetchProtocols_Factory(Provider<CachedObservable> getConfigurationProvider, Provider<RequestChain> authRequestProvider, Provider<ProtocolErrorFunction> protocolErrorFunctionProvider) {
        this.getConfigurationProvider = getConfigurationProvider;
        this.authRequestProvider = authRequestProvider;
        this.protocolErrorFunctionProvider = protocolErrorFunctionProvider;
    }

    /**
     * Builds a FetchProtocols from ready dependencies without the providers; the first argument
     * becomes its configuration source.
     */
    public static FetchProtocols newInstance(CachedObservable objectGraph, RequestChain authRequest, ProtocolErrorFunction protocolErrorFunction) {
        return new FetchProtocols(objectGraph, authRequest, protocolErrorFunction);
    }

    @Override
    public FetchProtocols get() {
        return newInstance(getConfigurationProvider.get(),
                authRequestProvider.get(),
                protocolErrorFunctionProvider.get());
    }
}
