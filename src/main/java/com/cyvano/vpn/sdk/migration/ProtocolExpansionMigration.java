/*
 * Adds two nullable TEXT columns, hostname and remote id, to protocol_table inside one
 * transaction, and reports 2 as its target version. The transaction is marked successful only
 * after both ALTER statements have run, and finally always ends it.
 */
package com.cyvano.vpn.sdk.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import data.sqlite.Migration;

import kotlin.jvm.internal.Intrinsics;

import com.cyvano.log.AppLogger;

public final class ProtocolExpansionMigration implements Migration {

    @Override
    public void migrate(Context context, SQLiteDatabase sqLiteDatabase) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // Each step is guarded on null, so with a null database the call only checks the
            // context and changes nothing.
            if (sqLiteDatabase != null) {
                sqLiteDatabase.beginTransaction();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.execSQL("ALTER TABLE protocol_table ADD COLUMN protocol_table_hostname TEXT;");
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.execSQL("ALTER TABLE protocol_table ADD COLUMN protocol_table_remote_id TEXT;");
            }
            if (sqLiteDatabase != null) {
                // If either ALTER throws, this line is skipped, so endTransaction in finally rolls
                // back instead of committing, and neither column is kept.
                sqLiteDatabase.setTransactionSuccessful();
            }
        } catch (Exception e) {
            // A failed migration is logged and rethrown; the transaction is ended without being marked successful
            AppLogger.INSTANCE.error(e, "Failed to add the protocol expansion migration");
            throw e;
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
            }
        }
    }

    @Override
    public int getTargetVersion() {
        return 2;
    }
}
