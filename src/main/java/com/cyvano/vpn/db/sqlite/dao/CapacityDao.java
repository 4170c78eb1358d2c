/*
 * Keeps one capacity value per server and protocol id in server_protocol_table. The EntityDao
 * hooks send bulk inserts to a compiled REPLACE statement and single inserts to
 * insertWithOnConflict with CONFLICT_REPLACE, while the update hooks only write log lines.
 * storeCapacities replaces the whole table in one transaction by deleting every row and then
 * writing the given array.
 */
package com.cyvano.vpn.db.sqlite.dao;

import rx.Observable;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyvano.vpn.db.sqlite.delegates.CapacityCursorDelegate;
import com.cyvano.vpn.db.sqlite.models.Capacity;

import data.sqlite.EntityDao;
import data.sqlite.SupportDatabase;

import com.cyvano.log.AppLogger;

public class CapacityDao extends EntityDao<Capacity> {

    private void deleteAll(final SupportDatabase database) {
        // A null where clause deletes every row. Its only caller runs it inside a transaction, so
        // the delete can roll back.
        database.delete("server_protocol_table", null, null);
    }

    @Override
    protected Observable<Capacity> readFromCursor(Cursor cursor) {
        return new CapacityCursorDelegate(cursor).observeRows();
    }

    @Override
    protected void insertEntities(SupportDatabase database, Capacity[] entity) {
        replaceCapacities(database, entity);
    }

    protected void replaceCapacities(SupportDatabase database, Capacity[] entity) {
        // Compiled once and rebound for each row. REPLACE first removes any row clashing on a
        // unique or primary key, so when the array has duplicates the last one wins.
        SQLiteStatement insertStatement = database.compileStatement("REPLACE INTO server_protocol_table(server_protocol_table_server_name, server_protocol_table_protocol_id, server_protocol_table_capacity) VALUES (?, ?, ?);");
        try {
            for (Capacity capacity : entity) {
                // bindString throws IllegalArgumentException when the server name is null.
                insertStatement.bindString(1, capacity.getServer());
                insertStatement.bindLong(2, capacity.getProtocol());
                insertStatement.bindLong(3, capacity.getCapacity());
                insertStatement.execute();
            }
        } finally {
            // Closing in finally releases the statement even when a bind or execute throws.
            insertStatement.close();
        }
    }

    @Override
    protected void updateEntities(SupportDatabase database, Capacity[] entity) {
        logStoredCapacities(database, entity);
    }

    protected void logStoredCapacities(SupportDatabase database, Capacity[] entity) {
        AppLogger.INSTANCE.log("Stored Capacity for %d servers", entity.length);
    }

    @Override
    protected void updateEntity(SupportDatabase database, Capacity entity) {
        logUpdatedCapacity(database, entity);
    }

    protected void logUpdatedCapacity(SupportDatabase database, Capacity entity) {
        AppLogger.INSTANCE.log("Updated Capacity of Server %s and Protocol Id %d", entity.getServer(), entity.getProtocol());
    }

    @Override
    protected long insertEntity(SupportDatabase database, Capacity entity) {
        return insertCapacity(database, entity);
    }

    protected long insertCapacity(SupportDatabase database, Capacity entity) {
        ContentValues insertValues = new ContentValues();
        insertValues.put("server_protocol_table_server_name", entity.getServer());
        insertValues.put("server_protocol_table_protocol_id", entity.getProtocol());
        insertValues.put("server_protocol_table_capacity", entity.getCapacity());
        // Returns the new row id, or -1 when the insert fails.
        return database.insertWithOnConflict("server_protocol_table", null, insertValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void storeCapacities(SupportDatabase database, Capacity... entity) {
        long startMillis = System.currentTimeMillis();
        database.beginTransaction();
        try {
            // With an empty array the table ends up empty. If replaceCapacities throws, the
            // transaction rolls back and the old rows stay.
            deleteAll(database);
            replaceCapacities(database, entity);
            database.setTransactionSuccessful();
            // Logged after setTransactionSuccessful, so an exception here still lets
            // endTransaction commit.
            logStoredCapacities(database, entity);
        } finally {
            database.endTransaction();
        }

        long endMillis = System.currentTimeMillis();
        // Measured after endTransaction, so the time includes the commit.
        long duration = endMillis - startMillis;
        AppLogger.INSTANCE.log("Timing: Store Item took %s ms", duration);
    }
}
