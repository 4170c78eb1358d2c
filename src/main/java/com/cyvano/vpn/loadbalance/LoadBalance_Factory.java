/*
 * Supplies LoadBalance instances through the javax.inject Provider interface. Each get() pulls the
 * server lookup, the pop lookup and the distance function from their providers and passes them to
 * newInstance. The static newInstance constructs a LoadBalance directly from objects the caller
 * already holds.
 */
package com.cyvano.vpn.loadbalance;

import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.http.interactor.get.GetServers;

import javax.inject.Provider;

public final class LoadBalance_Factory implements Provider {
    private Provider<GetServers> getServersProvider;

    private Provider<GetPops> getPopsProvider;

    private Provider<PopToDistanceFunction> popToDistanceFunctionProvider;

    public LoadBalance_Factory(
        Provider<GetServers> getServersProvider,
        Provider<GetPops> getPopsProvider,
        Provider<PopToDistanceFunction> popToDistanceFunctionProvider) {
        this.getServersProvider = getServersProvider;
        this.getPopsProvider = getPopsProvider;
        this.popToDistanceFunctionProvider = popToDistanceFunctionProvider;
    }

    public static LoadBalance newInstance(
        GetServers getServers, GetPops getPops, PopToDistanceFunction popToDistanceFunction) {
        return new LoadBalance(getServers, getPops, popToDistanceFunction);
    }

    /**
     * Whether repeated calls share dependencies depends on the stored providers' own behavior.
     */
    @Override
    public LoadBalance get() {
        return newInstance(
            getServersProvider.get(), getPopsProvider.get(), popToDistanceFunctionProvider.get());
    }
}
