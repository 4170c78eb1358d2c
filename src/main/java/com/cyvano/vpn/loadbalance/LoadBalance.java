package com.cyvano.vpn.loadbalance;

import W3.e_2;

import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.http.interactor.function.ServerCapacityFilter;
import com.cyvano.vpn.http.interactor.function.ServerCapacitySort;
import com.cyvano.vpn.http.interactor.function.ServerMaintenanceFilter;
import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.models.Pop;

import java.util.List;

public class LoadBalance {

    protected static final int NEAREST_POP_COUNT = 3;
    protected static final int MAX_SERVER_CAPACITY = 85;
    /**
     * This is the share of sorted servers that may be picked. With 10 servers left, ceil(10 *
     * 0.15) = 2, so the pick is one of the first two.
     */
    protected static final float DEFAULT_LOAD_BALANCE_PERCENT = 0.15f;

    private final GetServers getServers;
    private final GetPops getPops;
    private final PopToDistanceFunction popToDistanceFunction;

    public LoadBalance(GetServers getServers,
                       GetPops getPops,
                       PopToDistanceFunction popToDistanceFunction) {
        this.getServers = getServers;
        this.getPops = getPops;
        this.popToDistanceFunction = popToDistanceFunction;
    }

    private e_2 serversForJoin(PopJoin popJoin) {
        return serversForPop(popJoin);
    }
    private e_2 balancedServerFromList(List servers) {
        return selectBalancedServer(servers);
    }
    private e_2 balancedServersFromPops(e_2 popJoins) {
        return popJoins
                .r(popJoin -> serversForJoin((PopJoin) popJoin))
                .g0()
                .r(servers -> balancedServerFromList((List) servers));
    }
    private e_2 balancedServerFromServers(List servers) {
        return selectBalancedServer(servers);
    }
    private e_2 balancedFilteredServers(String tag, e_2 popJoins) {
        return popJoins
                .r(popJoin -> filteredServersForJoin(tag, (PopJoin) popJoin))
                .g0()
                .r(servers -> balancedServerFromServers((List) servers));
    }
    private e_2 filteredServersForJoin(String tag, PopJoin popJoin) {
        return filteredServersForPop(popJoin, tag);
    }
    /**
     * A null tag takes every server of the pop; otherwise only servers matching the tag are taken.
     */
    private e_2 serversForJoinOrAll(String tag, PopJoin popJoin) {
        return tag != null
                ? filteredServersForPop(popJoin, tag)
                : serversForPop(popJoin);
    }
    private e_2 balancedServerFromPool(List servers) {
        return selectBalancedServer(servers);
    }
    private e_2 balancedServersWithOptional(String tag, e_2 popJoins) {
        return popJoins
                .r(popJoin -> serversForJoinOrAll(tag, (PopJoin) popJoin))
                .g0()
                .r(servers -> balancedServerFromPool((List) servers));
    }
    private e_2 serversForJoinOrAny(String tag, PopJoin popJoin) {
        return tag != null
                ? filteredServersForPop(popJoin, tag)
                : serversForPop(popJoin);
    }
    private e_2 balancedServerFromSet(List servers) {
        return selectBalancedServer(servers);
    }
    private e_2 balancedServersFiltered(String tag, e_2 popJoins) {
        return popJoins
                .r(popJoin -> serversForJoinOrAny(tag, (PopJoin) popJoin))
                .g0()
                .r(servers -> balancedServerFromSet((List) servers));
    }
    /**
     * Distances are measured from the GeoInfo location, not from the given city, and the
     * comparator puts the nearest first.
     */
    protected e_2 nearestPopDistances(String countryCode, String city) {
        // The null check runs before the distance function sees a pop.
        return popsForLocation(countryCode, city)
                .p(pop -> pop != null)
                .X(getPops.getPopsByRegion(countryCode))
                .B(popToDistanceFunction)
                .Q((d1, d2) -> Double.compare(((PopJoinDistance) d1).getDistance(),
                        ((PopJoinDistance) d2).getDistance()))
                .d(popJoinDist -> e_2.x(((PopJoinDistance) popJoinDist).getPopJoin()));
    }
    public e_2 popsForLocation(String countryCode, String city) {
        // A null or empty city means the whole region for the country code.
        if (city != null && city.length() != 0) {
            return getPops.getPopsByCodePair(countryCode, city);
        }
        return getPops.getPopsByRegion(countryCode);
    }
    /**
     * Servers are looked up by the pop's country code and city, so pops that share that pair get
     * the same list.
     */
    protected  e_2 serversForPop(PopJoin popJoin) {
        Pop pop = popJoin.getPop();
        return getServers.getServersByPair(
                pop.getCountryCode(),
                pop.getCity()
        );
    }
    protected e_2 filteredServersForPop(PopJoin popJoin, String tag) {
        Pop pop = popJoin.getPop();
        return getServers.getServersByTriple(
                pop.getCountryCode(),
                pop.getCity(),
                tag
        );
    }

    /**
     * Picks a server from the nearest pops, skipping servers in maintenance or over capacity
     * and choosing randomly among the least loaded ones.
     */
    public e_2 balancedServersFromNearestPops() {
        // The location comes only from GeoInfo, never from an argument.
        return sortedPopDistances()
                .l0(NEAREST_POP_COUNT)
                .d(popJoins -> balancedServersFromPops((e_2) popJoins))
                .a0(1);
    }
    /**
     * This works like balancedServersFromNearestPops, except that servers must also match the tag
     * in getServersByTriple.
     */
    public e_2 balancedFilteredServersFromNearestPops(String tag) {
        return sortedPopDistances()
                .l0(NEAREST_POP_COUNT)
                .d(popJoin -> balancedFilteredServers(tag, (e_2) popJoin))
                .a0(1);
    }

    /**
     * Maintenance and capacity filtering run before ServerCapacitySort and the random pick, so the
     * pick share counts only the servers still eligible. The empty-list predicate matters because
     * LoadBalanceFunction throws IllegalArgumentException on an empty list.
     */
    protected e_2 selectBalancedServer(List list) {
        return e_2
                .u(list)
                .p(new ServerMaintenanceFilter())
                .p(new ServerCapacityFilter(MAX_SERVER_CAPACITY))
                .Q(new ServerCapacitySort())
                .g0()
                .p(filteredServers -> !((List) filteredServers).isEmpty())
                .B(new LoadBalanceFunction(DEFAULT_LOAD_BALANCE_PERCENT));
    }

    /**
     * @param intendedTag tag the servers must match, can be null
     * @return Observable with a balanced server near the given location, falling back to
     *         the whole country, or an error with NoServersAvailableException if none is found
     */
    public e_2 balancedServersNearLocation(String countryCode,
                                               String city,
                                               String intendedTag) {
        // The country-wide popsForLocation call and the NoServersAvailableException are both
        // created when this method runs, even if the city-level chain yields a server. The second
        // chain ignores the city.
        return nearestPopDistances(countryCode, city)
                .l0(NEAREST_POP_COUNT)
                .d(popList -> balancedServersWithOptional(intendedTag, (e_2) popList))
                .a0(1)
                .X(popsForLocation(countryCode, null)
                        .l0(NEAREST_POP_COUNT)
                        .d(popList -> balancedServersFiltered(intendedTag, (e_2) popList))
                        .a0(1)
                        .X(e_2.o(new NoServersAvailableException()))
                );
    }
    /**
     * A null tag means servers with any tag.
     */
    public e_2 balancedServersNear(Pop location) {
        return balancedServersNearLocation(
                location.getCountryCode(),
                location.getCity(),
                null
        );
    }
    public e_2 balancedFilteredServersNear(Pop location, String tag) {
        return balancedServersNearLocation(
                location.getCountryCode(),
                location.getCity(),
                tag
        );
    }
    /**
     * This covers every pop, not one country. Null entries are skipped and the rest are ordered by
     * ascending distance from the GeoInfo location.
     */
    protected e_2 sortedPopDistances() {
        return getPops
                .getAllPops()
                .p(popJoin -> popJoin != null)
                .B(popToDistanceFunction)
                .Q((d1, d2) -> Double.compare(((PopJoinDistance) d1).getDistance(),
                        ((PopJoinDistance) d2).getDistance()))
                .d(popJoinDist -> e_2.x(((PopJoinDistance) popJoinDist).getPopJoin()));
    }
}
