/*
 * Provides ServerToPopJoinFunction for dependency injection. create wraps a GetPops provider in a
 * new factory, and get reads that provider on each call and passes the value to newInstance.
 * newInstance calls the constructor directly, so every get yields a new function.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.interactor.get.GetPops;

import javax.inject.Provider;

public final class ServerToPopJoinFunction_Factory implements Provider<ServerToPopJoinFunction> {
    private final Provider<GetPops> getPopsProvider;

    public ServerToPopJoinFunction_Factory(Provider<GetPops> provider) {
        this.getPopsProvider = provider;
    }

    public static ServerToPopJoinFunction_Factory create(Provider<GetPops> provider) {
        return new ServerToPopJoinFunction_Factory(provider);
    }

    public static ServerToPopJoinFunction newInstance(GetPops getPops) {
        return new ServerToPopJoinFunction(getPops);
    }

    @Override // javax.inject.Provider
    public ServerToPopJoinFunction get() {
        return newInstance(this.getPopsProvider.get());
    }
}
