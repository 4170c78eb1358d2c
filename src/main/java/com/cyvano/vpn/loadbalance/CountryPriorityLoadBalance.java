/*
 * Load balancer that first tries to pick a server from nearby pops in the user's country and
 * otherwise defers to the LoadBalance superclass. Both public entry points run one Rx pipeline,
 * where a null protocol means no protocol filter. The pipeline chains small function objects from
 * this package: country match, pop count, per-pop server lookup, maintenance filter, average-load
 * check, sort by load, and a random pick among the five least loaded. A stage that empties the
 * stream triggers the superclass fallback, and errors are logged, then passed on.
 */
package com.cyvano.vpn.loadbalance;

import rx.Observable;

import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.http.api.GeoInfo;
import com.cyvano.vpn.http.interactor.function.ServerMaintenanceFilter;
import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.http.interactor.get.GetServers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CountryPriorityLoadBalance extends LoadBalance {

    private final GetServers getServers;
    private final GetPops getPops;
    private final PopToDistanceFunction popToDistanceFunction;
    private final GeoInfo geoSettings;

    public CountryPriorityLoadBalance(GetServers getServers,
                                      GetPops getPops,
                                      PopToDistanceFunction popToDistanceFunction,
                                      GeoInfo geoSettings) {
        // Java requires the super call first, so these null checks run only after LoadBalance has
        // received the arguments.
        super(getServers, getPops, popToDistanceFunction);
        if (getServers == null) throw new NullPointerException("getServers");
        if (getPops == null) throw new NullPointerException("getPops");
        if (popToDistanceFunction == null)
            throw new NullPointerException("popToDistanceFunction");
        if (geoSettings == null) throw new NullPointerException("geoSettings");
        this.getServers = getServers;
        this.getPops = getPops;
        this.popToDistanceFunction = popToDistanceFunction;
        this.geoSettings = geoSettings;
    }

    /**
     * Static accessor used by the anonymous country filter below.
     */
    public static final GeoInfo getGeoSettings(CountryPriorityLoadBalance balance) {
        return balance.geoSettings;
    }

    @Override
    public Observable balancedServersFromNearestPops() {
        return balanceServers(null);
    }

    @Override
    public Observable balancedFilteredServersFromNearestPops(String vpnProtocol) {
        return balanceServers(vpnProtocol);
    }

    /**
     * Picks a lightly loaded server from the nearest pops in the user's country, else uses the default balancing.
     */
    private Observable balanceServers(final String vpnProtocol) {
        // Keeps a pop only when its country code equals the GeoInfo country; Intrinsics.areEqual
        // treats two nulls as equal.
        Function1 countryFilter = new Function1() {
            public final Boolean matchesCountry(PopJoin joinDistancePair) {
                return Intrinsics.areEqual(joinDistancePair.getPop().getCountryCode(),
                        getGeoSettings(CountryPriorityLoadBalance.this).getCountry());
            }

            @Override
            public Object invoke(Object o) {
                return this.matchesCountry((PopJoin) o);
            }
        };
        Function1 serverSelector = new PopServerSelector(vpnProtocol, this);

        // Only the first three entries of sortedPopDistances are considered. The in-country ones
        // are collected and must number one or two to continue: three pops with two in-country
        // pass, but three in-country do not.
        Observable countryPriorityLoadBalance = sortedPopDistances()
                .take(3)
                .filter(o -> (Boolean) countryFilter.invoke(o))
                .toList()
                .filter(o -> (Boolean) FewPopsFilter.INSTANCE.invoke(o))
                .concatMapIterable(o -> (Iterable) PopListAsIterable.INSTANCE.invoke(o))
                .concatMap(o -> (Observable) serverSelector.invoke(o))
                .filter(new ServerMaintenanceFilter())
                .toList()
                .filter(o -> (Boolean) NonEmptyListFilter.INSTANCE.invoke(o))
                .filter(o -> (Boolean) LowAverageLoadFilter.INSTANCE.invoke(o))
                .map(o -> (List) ServerLoadSort.INSTANCE.invoke(o))
                .map(o -> ((List) o).subList(0, Math.min(5, ((List) o).size())))
                .map(o -> (ServerJoin) RandomServerPicker.INSTANCE.invoke(o))
                .take(1)
                .switchIfEmpty(Observable.defer(() -> {
                    // Reached when any filter drops the result, and defer builds the fallback only
                    // at that point. It tries the protocol-filtered superclass balance first and,
                    // if that returns null, uses the unfiltered one.
                    if (vpnProtocol != null) {
                        Observable filtered = CountryPriorityLoadBalance.super.balancedFilteredServersFromNearestPops(vpnProtocol);
                        if (filtered != null) return filtered;
                    }

                    return CountryPriorityLoadBalance.super.balancedServersFromNearestPops();
                }))
                .doOnError(o -> LoadBalanceErrorLogger.INSTANCE.invoke(o));

        return countryPriorityLoadBalance;
    }
}
