package com.cyvano.vpn.loadbalance;

import W3.e_2;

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
        // super must be the first statement, so the superclass constructor receives the arguments
        // before the null checks below run.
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
     * Static accessor used by the countryFilter anonymous class.
     */
    public static final GeoInfo getGeoSettings(CountryPriorityLoadBalance balance) {
        return balance.geoSettings;
    }

    @Override
    public e_2 balancedServersFromNearestPops() {
        // A null protocol means no protocol filtering anywhere in balanceServers.
        return balanceServers(null);
    }

    @Override
    public e_2 balancedFilteredServersFromNearestPops(String vpnProtocol) {
        return balanceServers(vpnProtocol);
    }

    /**
     * Picks a lightly loaded server from the nearest pops in the user's country, else uses the default balancing.
     */
    private e_2 balanceServers(final String vpnProtocol) {
        // Keeps pops whose country code equals the geo country. areEqual is null-safe, so two null
        // codes count as a match.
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
        Function1 serverSelector = new CountryPriorityLoadBalance$countryPriorityLoadBalance$4(vpnProtocol, this);

        // The stages run in this order: own-country pops, non-empty lists of fewer than three
        // pops, their servers, the maintenance filter, non-empty lists with average load under 60,
        // load order, then a single server.
        e_2 countryPriorityLoadBalance = sortedPopDistances()
                .a0(3)
                .p(o -> (Boolean) countryFilter.invoke(o))
                .g0()
                .p(o -> (Boolean) CountryPriorityLoadBalance$countryPriorityLoadBalance$2.INSTANCE.invoke(o))
                .f(o -> (Iterable) CountryPriorityLoadBalance$countryPriorityLoadBalance$3.INSTANCE.invoke(o))
                .d(o -> (e_2) serverSelector.invoke(o))
                .p(new ServerMaintenanceFilter())
                .g0()
                .p(o -> (Boolean) CountryPriorityLoadBalance$countryPriorityLoadBalance$5.INSTANCE.invoke(o))
                .p(o -> (Boolean) CountryPriorityLoadBalance$countryPriorityLoadBalance$6.INSTANCE.invoke(o))
                .B(o -> (List) CountryPriorityLoadBalance$countryPriorityLoadBalance$7.INSTANCE.invoke(o))
                .a0(5)
                .B(o -> (ServerJoin) CountryPriorityLoadBalance$countryPriorityLoadBalance$8.INSTANCE.invoke(o))
                .a0(1)
                .X(e_2.i(() -> {
                    // Fallback. With a protocol it tries the superclass's filtered balancing; a
                    // null result there, or no protocol, uses the unfiltered one.
                    if (vpnProtocol != null) {
                        e_2 filtered = CountryPriorityLoadBalance.super.balancedFilteredServersFromNearestPops(vpnProtocol);
                        if (filtered != null) return filtered;
                    }

                    return CountryPriorityLoadBalance.super.balancedServersFromNearestPops();
                }))
                .k(o -> CountryPriorityLoadBalance$countryPriorityLoadBalance$10.INSTANCE.invoke(o));

        return countryPriorityLoadBalance;
    }
}
