/*
 * Checks server selection on a small fixed map of four pops with real coordinates and six servers,
 * one of them in maintenance, each server with one capacity. The user's stored position is near
 * Paris and the stored country is FR. CountryPriorityLoadBalance prefers a pop in the user's own
 * country; plain LoadBalance takes the least loaded eligible server among the nearest pops. Both
 * read through GetPops, GetServers and a PopToDistanceFunction over the same GeoInfoStore. The
 * second test replaces the capacity list and expects NoServersAvailableException for a pop with no
 * server under the limit.
 */
package com.cyvano.vpn.loadbalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cyvano.vpn.db.sqlite.dao.CapacityDao;
import com.cyvano.vpn.db.sqlite.dao.PopDao;
import com.cyvano.vpn.db.sqlite.dao.PopJoinDao;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao;
import com.cyvano.vpn.db.sqlite.models.Capacity;
import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.db.sqlite.tables.FavoriteTable;
import com.cyvano.vpn.db.sqlite.tables.PingTable;
import com.cyvano.vpn.db.sqlite.tables.PopTable;
import com.cyvano.vpn.db.sqlite.tables.ProtocolTable;
import com.cyvano.vpn.db.sqlite.tables.ServerProtocolTable;
import com.cyvano.vpn.db.sqlite.tables.ServerStatusTable;
import com.cyvano.vpn.db.sqlite.tables.ServerTable;
import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.http.interactor.store.StoreCapacity;
import com.cyvano.vpn.http.interactor.store.StorePops;
import com.cyvano.vpn.http.interactor.store.StoreServers;
import com.cyvano.vpn.models.Pop;
import com.cyvano.vpn.models.Server;
import com.cyvano.vpn.sdk.migration.ProtocolExpansionMigration;
import com.cyvano.vpn.sdk.store.GeoInfoStore;

import data.sqlite.DatabaseHolder;
import data.sqlite.DatabaseSpec;
import data.sqlite.MigrationList;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Notification;

/** Best server for the user's place: nearest pops, maintenance and capacity filters, country priority. */
@RunWith(RobolectricTestRunner.class)
public class LoadBalanceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private DatabaseHolder holder;
    private GeoInfoStore geo;
    private GetPops getPops;
    private GetServers getServers;

    private static Pop pop(String name, String city, String code, double lat, double lng) {
        // The country code fills both the country and the country code, so the stored country FR
        // matches Paris in either field.
        return Pop.builder().setName(name).setCity(city).setCountry(code).setCountryCode(code)
                .setLatitude(lat).setLongitude(lng).build();
    }

    private static Server server(String name, String pop, boolean maintenance) {
        // All servers share one host; only the name, pop and maintenance flag differ between them.
        return Server.builder().setName(name).setPop(pop).setHost("192.0.2.1")
                .setMaintenance(maintenance).setScheduledMaintenance(0).setExists(true).build();
    }

    private static Capacity capacity(String server, int capacity) {
        // Every capacity is stored for protocol 1 only, so each server has exactly one capacity
        // and its average is that value.
        return Capacity.builder().setServer(server).setProtocol(1).setCapacity(capacity).build();
    }

    private static String name(Object serverJoin) {
        return ((ServerJoin) serverJoin).getServer().getName();
    }

    @Before
    public void setUp() {
        // The database as VpnSdkModule builds it.
        DatabaseSpec spec = new DatabaseSpec("vpnsdk_db", 2);
        spec.addTable(new ServerTable());
        spec.addTable(new PopTable());
        spec.addTable(new ProtocolTable());
        spec.addTable(new ServerProtocolTable());
        spec.addTable(new FavoriteTable());
        spec.addTable(new ServerStatusTable());
        spec.addTable(new PingTable());
        holder = new DatabaseHolder(context, spec, new MigrationList(Collections.singletonList(new ProtocolExpansionMigration())));

        // Each store is waited on with toBlocking().single(), so the rows exist before any test
        // reads them.
        new StorePops(new PopDao(), holder).store(Arrays.asList(
                pop("fr-par", "Paris", "FR", 48.85, 2.35),
                pop("gb-lon", "London", "GB", 51.51, -0.13),
                pop("us-nyc", "New York", "US", 40.71, -74.0),
                pop("au-syd", "Sydney", "AU", -33.87, 151.21))).toBlocking().single();
        new StoreServers(new ServerDao(), holder).store(Arrays.asList(
                server("fr-par-1", "fr-par", true), server("fr-par-2", "fr-par", false),
                server("gb-lon-1", "gb-lon", false), server("gb-lon-2", "gb-lon", false),
                server("us-nyc-1", "us-nyc", false), server("au-syd-1", "au-syd", false))).toBlocking().single();
        // The loads are Paris 10 (in maintenance) and 40, London 90 and 30, New York 5, and Sydney
        // 1. Sydney's 1 would win on load alone, so distance has to exclude it.
        new StoreCapacity(holder, new CapacityDao()).store(Arrays.asList(
                capacity("fr-par-1", 10), capacity("fr-par-2", 40), capacity("gb-lon-1", 90),
                capacity("gb-lon-2", 30), capacity("us-nyc-1", 5), capacity("au-syd-1", 1))).toBlocking().single();

        geo = new GeoInfoStore(context.getSharedPreferences("geo", Context.MODE_PRIVATE));
        // The user is at 48.0, 2.0. By distance Paris is nearest, then London, then New York, and
        // Sydney is farthest.
        geo.setLatitude(48.0);
        geo.setLongitude(2.0);
        geo.setCity("FR"); // GeoInfoStore.setCity writes the country code that getCountry reads
        getPops = new GetPops(holder, new PopJoinDao(new PopDao()));
        getServers = new GetServers(holder, new ServerJoinDao(new ServerDao()), new ServerDao());
    }

    @Test
    public void ownCountryPopFirstElseLeastLoadedServerOfTheThreeNearestPops() {
        PopToDistanceFunction distance = new PopToDistanceFunction(geo);

        // Paris is the only French pop among the three nearest; its server in maintenance is skipped.
        Object chosen = new CountryPriorityLoadBalance(getServers, getPops, distance, geo)
                .balancedServersFromNearestPops().toBlocking().single();
        // fr-par-2 at 40 beats fr-par-1 at 10 only because fr-par-1 is in maintenance.
        assertEquals("fr-par-2", name(chosen));

        // Without country priority: of Paris, London and New York (Sydney is too far), the least
        // loaded server under 85 % wins; London's 90 % server never counts.
        Object balanced = new LoadBalance(getServers, getPops, distance)
                .balancedServersFromNearestPops().toBlocking().single();
        // Trace: Paris offers fr-par-2 at 40, London offers gb-lon-2 at 30 (gb-lon-1 at 90 is
        // excluded), and New York offers us-nyc-1 at 5, so 5 is the lowest.
        assertEquals("us-nyc-1", name(balanced));
    }

    @Test
    public void noServerUnderTheCapacityLimitRaisesNoServersAvailable() {
        // A new capacity list replaces the old one: London's servers are both over 85 %.
        new StoreCapacity(holder, new CapacityDao()).store(Arrays.asList(capacity("gb-lon-1", 90), capacity("gb-lon-2", 95)))
                .toBlocking().single();

        // balancedServersNear is asked about London only. materialize turns the error into a
        // Notification, so first() returns it instead of throwing.
        Notification error = (Notification) new LoadBalance(getServers, getPops, new PopToDistanceFunction(geo))
                .balancedServersNear(pop("gb-lon", "London", "GB", 51.51, -0.13))
                .materialize().toBlocking().first();
        // The notification is the failure message, so if a server was emitted instead of an error,
        // the message shows which one.
        assertTrue(String.valueOf(error), error.getThrowable() instanceof NoServersAvailableException);
    }
}
