/*
 * Provides ServerJoinToPopJoinFunction for dependency injection. get reads the GetPops provider
 * and passes it to newInstance, which calls the constructor directly and builds a new function
 * every time.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.interactor.get.GetPops;

import javax.inject.Provider;

public final class ServerJoinToPopJoinFunction_Factory implements Provider<ServerJoinToPopJoinFunction> {
    private Provider<GetPops> getPopsProvider;

    public ServerJoinToPopJoinFunction_Factory(Provider<GetPops> getPopsProvider) {
        this.getPopsProvider = getPopsProvider;
    }

    public static ServerJoinToPopJoinFunction newInstance(GetPops getPops) {
        return new ServerJoinToPopJoinFunction(getPops);
    }

    @Override // javax.inject.Provider
    public ServerJoinToPopJoinFunction get() {
        return newInstance(this.getPopsProvider.get());
    }
}
