package com.evroria.vpn.database;

import T1.SingletonHolder;

import U.Room;
import U.RoomDatabase;

import android.content.Context;

import e3.DefaultConstructorMarker;
import e3.Intrinsics;

public abstract class AppDatabase extends RoomDatabase {
    public static final AppDatabase.Companion Companion = new Companion(null);

    /**
     * The builder below is handed to SingletonHolder.
     */
    public static final class Companion extends SingletonHolder {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private static final AppDatabase buildDatabase(Context context) {
            Intrinsics.g(context, "it");
            // The file name "vpn.db" must stay the same, or existing data is no longer found.
            return Room.a(context, AppDatabase.class, "vpn.db").a();
        }

        private Companion() {
            super(context -> buildDatabase((Context) context));
        }
    }
}
