/*
 * Exercises the SQLite server cache under Robolectric. Before each test the database is opened
 * with seven tables and the protocol migration, then four pops, six servers and seven capacity
 * rows are stored through the DAOs. The tests read this data back through the join DAOs to check
 * sorting by country and by name, which pops and servers count under the maintenance and capacity
 * rules, that a second store replaces the server list, and that a version 1 protocol table gains
 * its new columns. The handle opened before each test is closed after it; the migration test
 * closes it and reopens it itself.
 */
package com.cyvano.vpn.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyvano.vpn.db.sqlite.dao.CapacityDao;
import com.cyvano.vpn.db.sqlite.dao.PopDao;
import com.cyvano.vpn.db.sqlite.dao.PopJoinDao;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao;
import com.cyvano.vpn.db.sqlite.models.Capacity;
import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.db.sqlite.tables.FavoriteTable;
import com.cyvano.vpn.db.sqlite.tables.PingTable;
import com.cyvano.vpn.db.sqlite.tables.PopTable;
import com.cyvano.vpn.db.sqlite.tables.ProtocolTable;
import com.cyvano.vpn.db.sqlite.tables.ServerProtocolTable;
import com.cyvano.vpn.db.sqlite.tables.ServerStatusTable;
import com.cyvano.vpn.db.sqlite.tables.ServerTable;
import com.cyvano.vpn.models.Pop;
import com.cyvano.vpn.models.Protocol;
import com.cyvano.vpn.models.Server;
import com.cyvano.vpn.sdk.migration.ProtocolExpansionMigration;
import com.cyvano.vpn.sdk.sort.SortOrder;
import com.cyvano.vpn.sdk.sort.SortPop;
import com.cyvano.vpn.sdk.sort.SortPopOption;
import com.cyvano.vpn.sdk.sort.SortServer;
import com.cyvano.vpn.sdk.sort.SortServerOption;

import data.sqlite.DatabaseHolder;
import data.sqlite.DatabaseSpec;
import data.sqlite.MigrationList;
import data.sqlite.SupportDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;

/** The SDK's server cache: created as VpnSdkModule builds it, filled by the DAO store calls, read back by the DAOs. */
@RunWith(RobolectricTestRunner.class)
public class SdkDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The migration test replaces this handle after it rebuilds the file, so closeDatabase closes
     * whichever handle is current.
     */
    private SupportDatabase db;

    /** The database of VpnSdkModule.provideDatabase, provideMigrationManager and provideDatabaseHelper. */
    private SupportDatabase openSdkDatabase() {
        // Version 2 with one migration: the last test expects that opening a version 1 file adds
        // the hostname and remote id columns.
        DatabaseSpec spec = new DatabaseSpec("vpnsdk_db", 2);
        spec.addTable(new ServerTable());
        spec.addTable(new PopTable());
        spec.addTable(new ProtocolTable());
        spec.addTable(new ServerProtocolTable());
        spec.addTable(new FavoriteTable());
        spec.addTable(new ServerStatusTable());
        spec.addTable(new PingTable());
        MigrationList migrations = new MigrationList(Collections.singletonList(new ProtocolExpansionMigration()));
        // toBlocking().single() makes this return only once the database has been emitted; the
        // cast expects that emission to be a SupportDatabase.
        return (SupportDatabase) new DatabaseHolder(context, spec, migrations).observeDatabase().toBlocking().single();
    }

    /**
     * Every pop has the same latitude and longitude, so none of these tests depends on distance.
     */
    private static Pop pop(String name, String city, String country, String code) {
        return Pop.builder().setName(name).setCity(city).setCountry(country).setCountryCode(code)
                .setLatitude(1.5).setLongitude(2.5).build();
    }

    private static Server server(String name, String pop, boolean maintenance) {
        // The host comes from the name's length. All six names here have 8 characters, so every
        // server gets the same host, and no test reads it.
        return Server.builder().setName(name).setPop(pop).setHost("10.0.0." + name.length())
                .setMaintenance(maintenance).setScheduledMaintenance(0).setExists(true).build();
    }

    private static Capacity capacity(String server, int protocol, int capacity) {
        return Capacity.builder().setServer(server).setProtocol(protocol).setCapacity(capacity).build();
    }

    /**
     * Collects every emission into one list and blocks until the observable completes. The raw
     * Observable and the unchecked cast let each caller choose the row type.
     */
    private static <T> List<T> rows(Observable observable) {
        return (List<T>) observable.toList().toBlocking().single();
    }

    private List<String> popCountries(SortOrder order) {
        List<String> countries = new ArrayList<>();
        for (Object row : rows(new PopJoinDao(new PopDao()).getPopJoinsFiltered(db, new SortPop(SortPopOption.COUNTRY, order)))) {
            countries.add(((PopJoin) row).getPop().getCountry());
        }
        return countries;
    }

    private List<String> serverNames(String popName, SortOrder order) {
        List<String> names = new ArrayList<>();
        for (Object row : rows(new ServerJoinDao(new ServerDao()).getServersByPopName(db, popName, new SortServer(SortServerOption.NAME, order)))) {
            names.add(((ServerJoin) row).getServer().getName());
        }
        return names;
    }

    /**
     * Servers are stored out of name order, so the ASC and DESC checks show that the query sorts
     * rather than keeping insertion order.
     */
    @Before
    public void storeServerList() {
        db = openSdkDatabase();
        new PopDao().storePops(db,
                pop("us-nyc", "New York", "United States", "US"),
                pop("de-fra", "Frankfurt", "Germany", "DE"),
                pop("gb-lon", "London", "United Kingdom", "GB"),
                pop("fr-par", "Paris", "France", "FR"));
        new ServerDao().storeServers(db,
                server("us-nyc-2", "us-nyc", false),
                server("us-nyc-1", "us-nyc", false),
                server("us-nyc-3", "us-nyc", true),
                server("de-fra-1", "de-fra", false),
                server("fr-par-1", "fr-par", false),
                server("gb-lon-1", "gb-lon", false));
        // Capacity is stored per server and protocol. us-nyc-1 has 40 and 60 on two protocols, and
        // gb-lon-1 is at 100; the capacity test depends on both.
        new CapacityDao().storeCapacities(db,
                capacity("us-nyc-1", 1, 40), capacity("us-nyc-1", 2, 60),
                capacity("us-nyc-2", 1, 10), capacity("us-nyc-3", 1, 10),
                capacity("de-fra-1", 1, 30), capacity("fr-par-1", 1, 20),
                capacity("gb-lon-1", 1, 100));
    }

    @After
    public void closeDatabase() throws Exception {
        db.close();
    }

    @Test
    public void storedPopsAndServersReadBackInTheAskedOrder() {
        // Only three countries are listed although four pops were stored. London's one server is
        // at capacity 100, and the join gives that pop no row, as the next test also checks.
        assertEquals(Arrays.asList("France", "Germany", "United States"), popCountries(SortOrder.ASC));
        assertEquals(Arrays.asList("United States", "Germany", "France"), popCountries(SortOrder.DESC));

        // us-nyc-3 is in maintenance but still listed, so the by-pop server join does not filter
        // maintenance; only the pop's server count does.
        assertEquals(Arrays.asList("us-nyc-1", "us-nyc-2", "us-nyc-3"), serverNames("us-nyc", SortOrder.ASC));
        assertEquals(Arrays.asList("us-nyc-3", "us-nyc-2", "us-nyc-1"), serverNames("us-nyc", SortOrder.DESC));

        // This lookup is by country code, not by country name.
        List<PopJoin> german = rows(new PopJoinDao(new PopDao()).getPopJoinsByCountry(db, "DE"));
        assertEquals(1, german.size());
        assertEquals("Frankfurt", german.get(0).getPop().getCity());
    }

    @Test
    public void popsCountOnlyServersOutOfMaintenanceAndUnderFullCapacity() {
        List<PopJoin> newYork = rows(new PopJoinDao(new PopDao()).getPopJoinsByName(db, "us-nyc"));
        // Two of the three New York servers count, because us-nyc-3 is in maintenance.
        assertEquals(2, newYork.get(0).getServerCount());
        assertEquals(0, rows(new PopJoinDao(new PopDao()).getPopJoinsByName(db, "gb-lon")).size());

        List<ServerJoin> server = rows(new ServerJoinDao(new ServerDao()).getServerByName(db, "us-nyc-1"));
        // This is the average over us-nyc-1's two protocol rows: (40 + 60) / 2 = 50.
        assertEquals(50, server.get(0).getCapacityAverage());
    }

    @Test
    public void aSecondStoreReplacesTheServerList() {
        ServerDao serverDao = new ServerDao();
        // Storing a single server replaces all six, and that server name now belongs to another
        // pop.
        serverDao.storeServers(db, server("us-nyc-1", "de-fra", false));

        // The count is 1, not 7: the earlier us-nyc-1 row is not kept beside the new one.
        assertEquals(1, serverDao.countServers(db));
        List<ServerJoin> moved = rows(new ServerJoinDao(serverDao).getServersByPopName(db, "de-fra"));
        assertEquals(1, moved.size());
        assertEquals("us-nyc-1", moved.get(0).getServer().getName());
    }

    @Test
    public void aVersionOneDatabaseGainsTheProtocolHostAndRemoteIdColumns() throws Exception {
        // The open handle is closed and the file deleted, so a version 1 file can be built in its
        // place.
        db.close();
        context.deleteDatabase("vpnsdk_db");
        SQLiteDatabase v1 = context.openOrCreateDatabase("vpnsdk_db", Context.MODE_PRIVATE, null);
        // This is the version 1 protocol table, without the hostname and remote id columns.
        v1.execSQL("CREATE TABLE protocol_table(protocol_table_id INTEGER PRIMARY KEY, protocol_table_name TEXT, protocol_table_cipher TEXT, protocol_table_port INTEGER, protocol_table_protocol TEXT, protocol_table_scramble_enabled INTEGER, protocol_table_scramble_word TEXT)");
        v1.setVersion(1);
        v1.close();

        // Reopening at version 2 runs the migration on this file. The hostname and remote id
        // stored below can only be read back if the migration added their columns.
        db = openSdkDatabase();
        new ProtocolDao().storeItems(db, Protocol.builder().setId(7).setName("openvpn").setCipher("AES-256")
                .setPort(443).setProtocol("udp").setScrambleEnabled(false).setScrambleWord("")
                .setHostname("vpn.example.net").setRemoteId("remote-7").build());

        Cursor cursor = db.rawQuery("SELECT protocol_table_hostname, protocol_table_remote_id FROM protocol_table WHERE protocol_table_id = ?", new String[]{"7"});
        assertTrue(cursor.moveToFirst());
        assertEquals("vpn.example.net", cursor.getString(0));
        assertEquals("remote-7", cursor.getString(1));
        cursor.close();
    }
}
