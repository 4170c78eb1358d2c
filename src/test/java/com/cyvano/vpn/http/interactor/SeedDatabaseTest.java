/*
 * Builds the SDK's database and its update chain by hand. It checks that SeedDatabaseFunction
 * fills an empty database from bundled resources and leaves a filled one alone, and that
 * PopCountryNameUpdateFunction rewrites pop country names into a given locale. The chain wires one
 * updater each for servers, pops, protocols and capacity into UpdateDatabase, and
 * UpdateAllFunction runs UpdateDatabase for the seed. Both tests read the results through GetPops
 * and expect the pops in alphabetical order of their country names.
 */
package com.cyvano.vpn.http.interactor;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.cyvano.vpn.db.sqlite.dao.CapacityDao;
import com.cyvano.vpn.db.sqlite.dao.PopDao;
import com.cyvano.vpn.db.sqlite.dao.PopJoinDao;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.db.sqlite.tables.FavoriteTable;
import com.cyvano.vpn.db.sqlite.tables.PingTable;
import com.cyvano.vpn.db.sqlite.tables.PopTable;
import com.cyvano.vpn.db.sqlite.tables.ProtocolTable;
import com.cyvano.vpn.db.sqlite.tables.ServerProtocolTable;
import com.cyvano.vpn.db.sqlite.tables.ServerStatusTable;
import com.cyvano.vpn.db.sqlite.tables.ServerTable;
import com.cyvano.vpn.http.api.interactors.FetchDiskResources;
import com.cyvano.vpn.http.interactor.function.PopCountryNameUpdateFunction;
import com.cyvano.vpn.http.interactor.function.SeedDatabaseFunction;
import com.cyvano.vpn.http.interactor.function.UpdateAllFunction;
import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.http.interactor.get.GetProtocols_Factory;
import com.cyvano.vpn.http.interactor.store.StoreCapacity;
import com.cyvano.vpn.http.interactor.store.StorePops;
import com.cyvano.vpn.http.interactor.store.StoreProtocols;
import com.cyvano.vpn.http.interactor.store.StoreServers;
import com.cyvano.vpn.http.interactor.update.UpdateCapacity;
import com.cyvano.vpn.http.interactor.update.UpdateDatabase;
import com.cyvano.vpn.http.interactor.update.UpdatePops;
import com.cyvano.vpn.http.interactor.update.UpdateProtocols;
import com.cyvano.vpn.http.interactor.update.UpdateServers;
import com.cyvano.vpn.http.interactor.update.UpdateServers_Factory;
import com.cyvano.vpn.sdk.migration.ProtocolExpansionMigration;
import com.cyvano.vpn.sdk.store.DeviceInfoStore;

import data.sqlite.DatabaseHolder;
import data.sqlite.DatabaseSpec;
import data.sqlite.MigrationList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server cache as the SDK fills it: seeded from res/raw when empty, then read by GetPops. */
@RunWith(RobolectricTestRunner.class)
public class SeedDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept as a field because each test flat-maps observeDatabase into the seed or update function
     * itself.
     */
    private DatabaseHolder holder;
    private SeedDatabaseFunction seed;

    @Before
    public void setUp() {
        // The database and update chain as VpnSdkModule and DaggerVpnSdkComponent build them.
        DatabaseSpec spec = new DatabaseSpec("vpnsdk_db", 2);
        spec.addTable(new ServerTable());
        spec.addTable(new PopTable());
        spec.addTable(new ProtocolTable());
        spec.addTable(new ServerProtocolTable());
        spec.addTable(new FavoriteTable());
        spec.addTable(new ServerStatusTable());
        spec.addTable(new PingTable());
        holder = new DatabaseHolder(context, spec, new MigrationList(Collections.singletonList(new ProtocolExpansionMigration())));

        // Every store step gets the same holder, so the seed writes into the same database that
        // the test reads.
        UpdateServers updateServers = UpdateServers_Factory.newInstance(holder, new StoreServers(new ServerDao(), holder), new ServerDao());
        // UpdatePops also takes a DeviceInfoStore, backed by its own shared preferences file.
        UpdatePops updatePops = new UpdatePops(new StorePops(new PopDao(), holder), holder, new PopDao(),
                new DeviceInfoStore(context.getSharedPreferences("device", Context.MODE_PRIVATE)));
        UpdateProtocols updateProtocols = new UpdateProtocols(new StoreProtocols(new ProtocolDao(), holder));
        UpdateCapacity updateCapacity = new UpdateCapacity(new StoreCapacity(holder, new CapacityDao()));
        // UpdateDatabase takes suppliers rather than instances; each lambda returns one of the
        // updaters built above.
        UpdateDatabase updateDatabase = new UpdateDatabase(() -> updateServers, () -> updatePops, () -> updateProtocols, () -> updateCapacity);
        // SeedDatabaseFunction emits whether it seeded: TRUE on the first run and FALSE once
        // servers exist.
        seed = new SeedDatabaseFunction(context, new UpdateAllFunction(updateDatabase), new FetchDiskResources());
    }

    private List<String> countries(GetPops getPops) {
        List<String> countries = new ArrayList<>();
        // getAllPops emits one PopJoin per pop, and the order of this list is the order GetPops
        // applies.
        for (Object popJoin : (List<?>) getPops.getAllPops().toList().toBlocking().single()) {
            countries.add(((PopJoin) popJoin).getPop().getCountry());
        }
        return countries;
    }

    @Test
    public void anEmptyDatabaseIsSeededOnceFromTheBundledServerList() {
        // Flat-mapping the opened database into the seed makes single() wait until the seed
        // finishes. TRUE means the bundled list was written.
        assertEquals(Boolean.TRUE, holder.observeDatabase().flatMap(seed).toBlocking().single());

        GetPops getPops = new GetPops(holder, new PopJoinDao(new PopDao()));
        assertEquals(Arrays.asList("Australia", "Canada", "Germany", "Japan", "United Kingdom", "United States"), countries(getPops));
        // getPopsByCode is given the pop name and emits a single PopJoin.
        PopJoin newYork = (PopJoin) getPops.getPopsByCode("us-nyc").toBlocking().single();
        assertEquals(2, newYork.getServerCount());
        // OpenVPN over UDP without scramble: the bundled protocols' ports.
        assertEquals(Arrays.asList(1194, 8443), GetProtocols_Factory.newInstance(holder, new ProtocolDao())
                .getProtocolsByNameAndFlag("openvpn", "UDP", false).toBlocking().single());

        // A database that holds servers is left as it is.
        assertEquals(Boolean.FALSE, holder.observeDatabase().flatMap(seed).toBlocking().single());
    }

    @Test
    public void popCountryNamesFollowTheAskedLanguage() {
        // The result is ignored; the seed only has to fill the database before the names are
        // rewritten.
        holder.observeDatabase().flatMap(seed).toBlocking().single();

        // What UpdateAll.updatePopCountryNames runs for the SDK's locale.
        holder.observeDatabase().flatMap(new PopCountryNameUpdateFunction(Locale.GERMAN)).toBlocking().single();

        List<String> countries = countries(new GetPops(holder, new PopJoinDao(new PopDao())));
        // The same six pops are sorted again by their German names: Kanada now follows Japan, and
        // "Vereinigte Staaten" comes before "Vereinigtes Königreich" because the space after
        // "Vereinigte" sorts before "s".
        assertEquals(Arrays.asList("Australien", "Deutschland", "Japan", "Kanada", "Vereinigte Staaten", "Vereinigtes Königreich"), countries);
    }
}
