/*
 * Declares the Room database that exposes ConnectionDao. Its companion gives SingletonHolder a
 * factory that builds the database from a Context.
 */
package com.evroria.vpn.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppDatabase extends RoomDatabase {
    public static final AppDatabase.Companion Companion = new Companion(null);

    public abstract ConnectionDao connectionDao();

    public static final class Companion extends SingletonHolder {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private static final AppDatabase buildDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, "it");
            // build() returns Room's generated implementation of this abstract class, stored in
            // the file vpn.db; no migrations are added to the builder.
            return Room.databaseBuilder(context, AppDatabase.class, "vpn.db").build();
        }

        private Companion() {
            super(context -> buildDatabase((Context) context));
        }
    }
}
