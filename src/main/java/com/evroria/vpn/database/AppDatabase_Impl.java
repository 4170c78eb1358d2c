package com.evroria.vpn.database;

import P2.Lazy;
import P2.LazyKt;

import T1.ConnectionDao;

import U.RoomOpenDelegate;

import Z.DBUtil;
import Z.TableInfo;

import androidx.room.InvalidationTracker;

import sqlite.SQLite;
import sqlite.SQLiteConnection;

import e3.Intrinsics;
import e3.Reflection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The DAO is created on first access, once per database instance.
     */
    private final Lazy daoProvider = LazyKt.b(() -> {
        return AppDatabase_Impl.createDao(AppDatabase_Impl.this);
    });

    private static final ConnectionDaoImpl createDao(AppDatabase_Impl impl) {
        return new ConnectionDaoImpl(impl);
    }

    public static final void initialize(AppDatabase_Impl impl, SQLiteConnection connection) {
        impl.v(connection);
    }

    @Override
    public List d(Map map) {
        Intrinsics.g(map, "autoMigrationSpecs");
        // No auto-migrations are declared.
        return new ArrayList();
    }

    @Override
    public Set n() {
        return new LinkedHashSet();
    }

    @Override
    protected Map p() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // ConnectionDao is registered with an empty list.
        linkedHashMap.put(Reflection.b(ConnectionDao.class), ConnectionDaoImpl.Companion.emptyList());
        return linkedHashMap;
    }

    @Override
    protected RoomOpenDelegate h() {
        // Schema version 1. The first hash must equal the one written into room_master_table
        // below, or Room treats the schema as changed.
        RoomOpenDelegate openDelegate = new RoomOpenDelegate(1, "80663778ef904d02f53df5eadfc34ddd", "4b27699f2955731c8a46ea51ebd0e054") {
            @Override
            public void a(SQLiteConnection connection) {
                Intrinsics.g(connection, "connection");
                // timestamp is the only column and an autoincrement primary key, so an insert
                // without it gets the next row id.
                SQLite.a(connection, "CREATE TABLE IF NOT EXISTS `Connection` (`timestamp` INTEGER PRIMARY KEY AUTOINCREMENT)");
                SQLite.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the identity hash. INSERT OR REPLACE keeps exactly one such row.
                SQLite.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '80663778ef904d02f53df5eadfc34ddd')");
            }

            @Override
            public void b(SQLiteConnection connection) {
                Intrinsics.g(connection, "connection");
                // Drops the Connection table together with all its rows.
                SQLite.a(connection, "DROP TABLE IF EXISTS `Connection`");
            }

            @Override
            public void f(SQLiteConnection connection) {
                Intrinsics.g(connection, "connection");
            }

            @Override
            public void g(SQLiteConnection connection) {
                Intrinsics.g(connection, "connection");
                // Passes the open connection on to this database instance.
                AppDatabase_Impl.initialize(AppDatabase_Impl.this, connection);
            }

            @Override
            public void h(SQLiteConnection connection) {
                Intrinsics.g(connection, "connection");
            }

            @Override
            public void i(SQLiteConnection connection) {
                Intrinsics.g(connection, "connection");
                DBUtil.a(connection);
            }

            @Override
            public RoomOpenDelegate.ValidationResult j(SQLiteConnection connection) {
                Intrinsics.g(connection, "connection");
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Must match the CREATE TABLE above: INTEGER, nullable, primary-key position 1.
                // Any drift fails validation and reports both shapes.
                linkedHashMap.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 1, null, 1));
                TableInfo expected = new TableInfo("Connection", linkedHashMap, new LinkedHashSet(), new LinkedHashSet());
                TableInfo found = TableInfo.e.a(connection, "Connection");
                if (!expected.equals(found)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Connection(com.evroria.vpn.database.Connection).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        return openDelegate;
    }

    @Override
    protected InvalidationTracker g() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        // Only the Connection table is tracked, and both maps are empty.
        return new InvalidationTracker(this, linkedHashMap, linkedHashMap2, "Connection");
    }
}
