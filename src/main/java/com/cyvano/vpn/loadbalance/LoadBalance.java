/*
 * Chooses one server by ranking points of presence by distance from the user, then balancing
 * across the servers found at them. Pops are sorted nearest first and grouped into windows of
 * NEAREST_POP_COUNT. Each window's servers are gathered into one list for selectBalancedServer,
 * which drops filtered-out servers and picks randomly from the front of the sorted list. Windows
 * are tried in order, and take(1) stops at the first one that yields a server, so farther pops are
 * queried only when nearer ones produce nothing. The location-based entry points add a
 * country-wide fallback and finally an error.
 */
package com.cyvano.vpn.loadbalance;

import rx.Observable;

import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.http.interactor.function.ServerCapacityFilter;
import com.cyvano.vpn.http.interactor.function.ServerCapacitySort;
import com.cyvano.vpn.http.interactor.function.ServerMaintenanceFilter;
import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.models.Pop;

import java.util.List;

public class LoadBalance {

    /**
     * Batch size for window(): seven sorted pops are tried as batches of 3, 3 and 1.
     */
    protected static final int NEAREST_POP_COUNT = 3;
    /**
     * Passed to ServerCapacityFilter as the ceiling a server must respect to stay a candidate.
     */
    protected static final int MAX_SERVER_CAPACITY = 85;
    /**
     * Share of the sorted candidate list that LoadBalanceFunction draws from; its pickRandomServer
     * shows the rounding.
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

    private Observable serversForJoin(PopJoin popJoin) {
        return serversForPop(popJoin);
    }
    private Observable balancedServerFromList(List servers) {
        return selectBalancedServer(servers);
    }
    /**
     * Every server lookup for one window's pops is flattened and collected by toList into a single
     * list, so balancing compares servers across all pops in the window rather than pop by pop.
     */
    private Observable balancedServersFromPops(Observable popJoins) {
        return popJoins
                .flatMap(popJoin -> serversForJoin((PopJoin) popJoin))
                .toList()
                .flatMap(servers -> balancedServerFromList((List) servers));
    }
    private Observable balancedServerFromServers(List servers) {
        return selectBalancedServer(servers);
    }
    private Observable balancedFilteredServers(String tag, Observable popJoins) {
        return popJoins
                .flatMap(popJoin -> filteredServersForJoin(tag, (PopJoin) popJoin))
                .toList()
                .flatMap(servers -> balancedServerFromServers((List) servers));
    }
    private Observable filteredServersForJoin(String tag, PopJoin popJoin) {
        return filteredServersForPop(popJoin, tag);
    }
    /**
     * A null tag means no tag restriction, so the unfiltered pair lookup is used instead of the
     * triple lookup.
     */
    private Observable serversForJoinOrAll(String tag, PopJoin popJoin) {
        return tag != null
                ? filteredServersForPop(popJoin, tag)
                : serversForPop(popJoin);
    }
    private Observable balancedServerFromPool(List servers) {
        return selectBalancedServer(servers);
    }
    private Observable balancedServersWithOptional(String tag, Observable popJoins) {
        return popJoins
                .flatMap(popJoin -> serversForJoinOrAll(tag, (PopJoin) popJoin))
                .toList()
                .flatMap(servers -> balancedServerFromPool((List) servers));
    }
    private Observable serversForJoinOrAny(String tag, PopJoin popJoin) {
        return tag != null
                ? filteredServersForPop(popJoin, tag)
                : serversForPop(popJoin);
    }
    private Observable balancedServerFromSet(List servers) {
        return selectBalancedServer(servers);
    }
    private Observable balancedServersFiltered(String tag, Observable popJoins) {
        return popJoins
                .flatMap(popJoin -> serversForJoinOrAny(tag, (PopJoin) popJoin))
                .toList()
                .flatMap(servers -> balancedServerFromSet((List) servers));
    }
    /**
     * Emits the pops for the location, or for the whole region if that lookup yields no non-null
     * pop, ordered nearest to the user first; sorted waits for its source to complete before
     * emitting anything.
     */
    protected Observable nearestPopDistances(String countryCode, String city) {
        return popsForLocation(countryCode, city)
                .filter(pop -> pop != null)
                .switchIfEmpty(getPops.getPopsByRegion(countryCode))
                .map(popToDistanceFunction)
                .sorted((d1, d2) -> Double.compare(((PopJoinDistance) d1).getDistance(),
                        ((PopJoinDistance) d2).getDistance()))
                .concatMap(popJoinDist -> Observable.just(((PopJoinDistance) popJoinDist).getPopJoin()));
    }
    /**
     * A null or empty city selects the region-wide query, which is how the fallback in
     * balancedServersNearLocation asks for the whole country.
     */
    public Observable popsForLocation(String countryCode, String city) {
        if (city != null && city.length() != 0) {
            return getPops.getPopsByCodePair(countryCode, city);
        }
        return getPops.getPopsByRegion(countryCode);
    }
    protected  Observable serversForPop(PopJoin popJoin) {
        Pop pop = popJoin.getPop();
        return getServers.getServersByPair(
                pop.getCountryCode(),
                pop.getCity()
        );
    }
    protected Observable filteredServersForPop(PopJoin popJoin, String tag) {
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
    public Observable balancedServersFromNearestPops() {
        // Ranks every pop, not just one country's, by distance from the user before windowing.
        return sortedPopDistances()
                .window(NEAREST_POP_COUNT)
                .concatMap(popJoins -> balancedServersFromPops((Observable) popJoins))
                .take(1);
    }
    public Observable balancedFilteredServersFromNearestPops(String tag) {
        return sortedPopDistances()
                .window(NEAREST_POP_COUNT)
                .concatMap(popJoin -> balancedFilteredServers(tag, (Observable) popJoin))
                .take(1);
    }

    /**
     * The emptiness filter makes a list with every server filtered out complete without emitting,
     * so concatMap moves to the next window and LoadBalanceFunction never sees an empty list and
     * throws.
     */
    protected Observable selectBalancedServer(List list) {
        return Observable.from(list)
                .filter(new ServerMaintenanceFilter())
                .filter(new ServerCapacityFilter(MAX_SERVER_CAPACITY))
                .sorted(new ServerCapacitySort())
                .toList()
                .filter(filteredServers -> !((List) filteredServers).isEmpty())
                .map(new LoadBalanceFunction(DEFAULT_LOAD_BALANCE_PERCENT));
    }

    /**
     * @param intendedTag tag the servers must match, can be null
     * @return Observable with a balanced server near the given location, falling back to
     *         the whole country, or an error with NoServersAvailableException if none is found
     */
    public Observable balancedServersNearLocation(String countryCode,
                                               String city,
                                               String intendedTag) {
        // First pass: pops near the city, or across the region, nearest first, matching the tag
        // when one is given.
        return nearestPopDistances(countryCode, city)
                .window(NEAREST_POP_COUNT)
                .concatMap(popList -> balancedServersWithOptional(intendedTag, (Observable) popList))
                .take(1)
                .switchIfEmpty(popsForLocation(countryCode, null)
                        .window(NEAREST_POP_COUNT)
                        .concatMap(popList -> balancedServersFiltered(intendedTag, (Observable) popList))
                        .take(1)
                        .switchIfEmpty(Observable.error(new NoServersAvailableException()))
                );
    }
    /**
     * Untagged, so any server at the chosen pops qualifies.
     */
    public Observable balancedServersNear(Pop location) {
        return balancedServersNearLocation(
                location.getCountryCode(),
                location.getCity(),
                null
        );
    }
    public Observable balancedFilteredServersNear(Pop location, String tag) {
        return balancedServersNearLocation(
                location.getCountryCode(),
                location.getCity(),
                tag
        );
    }
    /**
     * Ranks pops the same way as nearestPopDistances, but over every pop, with null entries
     * dropped before any distance is computed.
     */
    protected Observable sortedPopDistances() {
        return getPops
                .getAllPops()
                .filter(popJoin -> popJoin != null)
                .map(popToDistanceFunction)
                .sorted((d1, d2) -> Double.compare(((PopJoinDistance) d1).getDistance(),
                        ((PopJoinDistance) d2).getDistance()))
                .concatMap(popJoinDist -> Observable.just(((PopJoinDistance) popJoinDist).getPopJoin()));
    }
}
