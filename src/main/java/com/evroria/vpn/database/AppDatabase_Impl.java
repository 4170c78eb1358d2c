/*
 * Implements AppDatabase for Room by supplying the schema of the single Connection table and
 * handing out one ConnectionDaoImpl. Room uses the delegate from createOpenDelegate to create,
 * drop, migrate and validate the table. onOpen then starts the invalidation tracker on the live
 * connection, so changes to Connection can be observed. clearAllTables empties that same table.
 */
package com.evroria.vpn.database;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.room.RoomOpenDelegate;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.InvalidationTracker;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Built on the first connectionDao() call and reused afterwards, so all callers share one DAO
     * bound to this database; Kotlin's default lazy is synchronized.
     */
    private final Lazy daoProvider = LazyKt.lazy(() -> {
        return AppDatabase_Impl.createDao(AppDatabase_Impl.this);
    });

    private static final ConnectionDaoImpl createDao(AppDatabase_Impl impl) {
        return new ConnectionDaoImpl(impl);
    }

    public static final void initialize(AppDatabase_Impl impl, SQLiteConnection connection) {
        impl.internalInitInvalidationTracker(connection);
    }

    @Override
    public ConnectionDao connectionDao() {
        return (ConnectionDao) this.daoProvider.getValue();
    }

    @Override
    public void clearAllTables() {
        // false tells Room there are no foreign keys to handle while clearing the one table.
        performClear(false, "Connection");
    }

    @Override
    public List createAutoMigrations(Map map) {
        Intrinsics.checkNotNullParameter(map, "autoMigrationSpecs");
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    protected Map getRequiredTypeConverterClasses() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // ConnectionDao is registered with the converters it requires (none).
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(ConnectionDao.class), ConnectionDaoImpl.Companion.emptyList());
        return linkedHashMap;
    }

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // Schema version 1 with its identity hash, which must equal the value createAllTables
        // writes into room_master_table, plus a legacy hash.
        RoomOpenDelegate openDelegate = new RoomOpenDelegate(1, "80663778ef904d02f53df5eadfc34ddd", "4b2c99be1740851bdd8accb7e4aa04fa") {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // With AUTOINCREMENT, SQLite assigns an increasing key when timestamp is inserted
                // as NULL and never reuses a deleted key.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Connection` (`timestamp` INTEGER PRIMARY KEY AUTOINCREMENT)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room compares this stored hash with the delegate's hash on later opens to detect
                // a changed schema.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '80663778ef904d02f53df5eadfc34ddd')");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Connection`");
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Hands the opened connection to the invalidation tracker so later writes to
                // Connection can be reported to observers.
                AppDatabase_Impl.initialize(AppDatabase_Impl.this, connection);
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Removes any FTS sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Expected column: name timestamp, type INTEGER, not marked NOT NULL, first
                // primary-key column, no default value.
                linkedHashMap.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 1, null, 1));
                TableInfo expected = new TableInfo("Connection", linkedHashMap, new LinkedHashSet(), new LinkedHashSet());
                TableInfo found = TableInfo.read(connection, "Connection");
                // Any difference in columns, foreign keys or indices fails validation, and the
                // message shows both table descriptions.
                if (!expected.equals(found)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Connection(com.evroria.vpn.database.Connection).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        return openDelegate;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        // Empty shadow-table and view maps; only the Connection table is observed.
        return new InvalidationTracker(this, linkedHashMap, linkedHashMap2, "Connection");
    }
}
