/*
 * Stores one ping value per name in ping_table. The EntityDao hooks send bulk inserts to a
 * compiled REPLACE statement and single inserts to insertWithOnConflict with CONFLICT_REPLACE, so
 * a row clashing on a key is overwritten. The update hooks only write log lines.
 */
package com.cyvano.vpn.db.sqlite.dao;

import rx.Observable;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyvano.vpn.db.sqlite.delegates.PingCursorDelegate;
import com.cyvano.vpn.models.Ping;

import data.sqlite.EntityDao;
import data.sqlite.SupportDatabase;

import com.cyvano.log.AppLogger;

public class PingDao extends EntityDao<Ping> {

    @Override
    protected Observable<Ping> readFromCursor(Cursor cursor) {
        return new PingCursorDelegate(cursor).observeRows();
    }

    @Override
    protected void insertEntities(SupportDatabase database, Ping[] entity) {
        replacePings(database, entity);
    }

    protected void replacePings(SupportDatabase database, Ping[] entity) {
        // Compiled once and rebound for each ping, so a bulk insert of n pings runs n executions
        // of one statement.
        SQLiteStatement insertStatement = database.compileStatement("REPLACE INTO ping_table(ping_table_ping_name, ping_table_ping) VALUES (?, ?);");
        try {
            for (Ping ping : entity) {
                // bindString throws on a null name. The finally block still closes the statement.
                insertStatement.bindString(1, ping.getName());
                insertStatement.bindLong(2, ping.getPing());
                insertStatement.execute();
            }
        } finally {
            insertStatement.close();
        }
    }

    @Override
    protected void updateEntities(SupportDatabase database, Ping[] entity) {
        logStoredPings(database, entity);
    }

    protected void logStoredPings(SupportDatabase database, Ping[] entity) {
        // %s prints the array length, e.g. "Stored Pings 12".
        AppLogger.INSTANCE.log("Stored Pings %s", entity.length);
    }

    @Override
    protected void updateEntity(SupportDatabase database, Ping entity) {
        logUpdatedPing(database, entity);
    }

    protected void logUpdatedPing(SupportDatabase database, Ping entity) {
        // Only logs; updateEntity writes no row.
        AppLogger.INSTANCE.log("Updated Ping %s with a ping of %d", entity.getName(), entity.getPing());
    }

    @Override
    protected long insertEntity(SupportDatabase database, Ping entity) {
        return insertPing(database, entity);
    }

    protected long insertPing(SupportDatabase database, Ping entity) {
        ContentValues insertValues = new ContentValues();
        insertValues.put("ping_table_ping_name", entity.getName());
        insertValues.put("ping_table_ping", entity.getPing());
        // Returns the new row id, or -1 if the insert fails.
        return database.insertWithOnConflict("ping_table", null, insertValues, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
