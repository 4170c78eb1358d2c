/*
 * Supplies FetchServers objects for dependency injection. Each get call pulls a configuration
 * source, a request chain and a server error function from the three stored providers, in that
 * order, and hands them to newInstance, which always constructs a new FetchServers, so no instance
 * is cached or reused here.
 */
package com.cyvano.vpn.http.api.interactors;

import com.cyvano.vpn.http.api.error.ServerErrorFunction;

import javax.inject.Provider;

import network.CachedObservable;
import network.RequestChain;

public final class FetchServers_Factory implements Provider {

    private Provider<CachedObservable> getConfigurationProvider;
    private Provider<RequestChain> authRequestProvider;
    private Provider<ServerErrorFunction> serverErrorFunctionProvider;

    public FetchServers_Factory(Provider<CachedObservable> getConfigurationProvider, Provider<RequestChain> authRequestProvider, Provider<ServerErrorFunction> serverErrorFunctionProvider) {
        this.getConfigurationProvider = getConfigurationProvider;
        this.authRequestProvider = authRequestProvider;
        this.serverErrorFunctionProvider = serverErrorFunctionProvider;
    }

    /**
     * Builds a FetchServers from ready dependencies, skipping the providers; arguments map
     * one-to-one onto the constructor.
     */
    public static FetchServers newInstance(CachedObservable getConfiguration, RequestChain authRequest, ServerErrorFunction serverErrorFunction) {
        return new FetchServers(getConfiguration, authRequest, serverErrorFunction);
    }

    @Override
    public FetchServers get() {
        return newInstance(getConfigurationProvider.get(),
                authRequestProvider.get(),
                serverErrorFunctionProvider.get());
    }
}
