package com.evroria.vpn.database;

import Q2.CollectionsKt;

import T1.ConnectionDao;
import T1.Converters;

import U.RoomDatabase;
import U.e_2;
import U.f_2;

import e3.DefaultConstructorMarker;
import e3.Intrinsics;

import java.util.List;

/**
 * Keeps the database and two adapters. The anonymous adapters override nothing here.
 */
public final class ConnectionDaoImpl implements ConnectionDao {
    public static final Companion Companion = new Companion(null);
    private final e_2 deletionAdapter;
    private final RoomDatabase database;
    private final f_2 insertionAdapter;
    private final Converters migrationContainer = new Converters();

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final List emptyList() {
            // Always empty. It serves as ConnectionDao's entry in AppDatabase_Impl.p().
            return CollectionsKt.k();
        }

        private Companion() {
        }
    }

    public ConnectionDaoImpl(RoomDatabase __db) {
        Intrinsics.g(__db, "__db");
        this.database = __db;
        this.insertionAdapter = new f_2() {};
        this.deletionAdapter = new e_2() {};
    }
}
