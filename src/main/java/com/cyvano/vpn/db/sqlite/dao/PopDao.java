/*
 * Keeps Pop rows (name, city, country, country code, latitude, longitude) in pop_table. Bulk and
 * single inserts replace rows that clash on a key, and the update hooks only log. storePops
 * replaces the whole table in one transaction. updateCountryNames rewrites each stored country
 * name in the language of a given locale.
 */
package com.cyvano.vpn.db.sqlite.dao;

import rx.Observable;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyvano.vpn.db.sqlite.delegates.PopCursorDelegate;
import com.cyvano.vpn.models.Pop;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import data.sqlite.SupportDatabase;

import com.cyvano.log.AppLogger;

public class PopDao extends FilterableBaseDao<Pop> {

    /**
     * A null where clause removes every row. Its only caller is storePops, inside that method's
     * transaction.
     */
    private void clearPops(final SupportDatabase database) {
        database.delete("pop_table", null, null);
    }

    @Override
    protected Observable<Pop> readFromCursor(Cursor cursor) {
        return new PopCursorDelegate(cursor).observeRows();
    }

    @Override
    protected void insertEntities(SupportDatabase database, Pop[] entity) {
        // The column order sets bind indexes 1 to 6. Latitude and longitude are bound as doubles.
        SQLiteStatement insertStatement = database.compileStatement("REPLACE INTO pop_table(pop_table_name, pop_table_city, pop_table_country, pop_table_country_code, pop_table_lat, pop_table_lng) VALUES (?, ?, ?, ?, ?, ?);");
        try {
            for (Pop country : entity) {
                // Any null string field makes bindString throw. The statement is still closed in
                // the finally block.
                insertStatement.bindString(1, country.getName());
                insertStatement.bindString(2, country.getCity());
                insertStatement.bindString(3, country.getCountry());
                insertStatement.bindString(4, country.getCountryCode());
                insertStatement.bindDouble(5, country.getLatitude());
                insertStatement.bindDouble(6, country.getLongitude());
                insertStatement.execute();
            }
        } finally {
            insertStatement.close();
        }
    }

    @Override
    protected void updateEntities(SupportDatabase database, Pop[] entity) {
        AppLogger.INSTANCE.log("Stored Pops: %s", entity.length);
    }

    @Override
    protected void updateEntity(SupportDatabase database, Pop entity) {
        AppLogger.INSTANCE.log("Updated Pop: %s", entity.getCity());
    }

    @Override
    protected long insertEntity(SupportDatabase database, Pop entity) {
        ContentValues insertValues = new ContentValues();
        insertValues.put("pop_table_name", entity.getName());
        insertValues.put("pop_table_city", entity.getCity());
        insertValues.put("pop_table_country", entity.getCountry());
        insertValues.put("pop_table_country_code", entity.getCountryCode());
        insertValues.put("pop_table_lat", entity.getLatitude());
        insertValues.put("pop_table_lng", entity.getLongitude());
        // Returns the new row id, or -1 on failure.
        return database.insertWithOnConflict("pop_table", null, insertValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void storePops(SupportDatabase database, Pop... entity) {
        long startMillis = System.currentTimeMillis();
        database.beginTransaction();
        try {
            // The delete and the insert share one transaction. An empty array leaves the table
            // empty, and an exception in insertEntities rolls back the delete too.
            clearPops(database);
            insertEntities(database, entity);
            database.setTransactionSuccessful();
            // Only logs the count, after the transaction has been marked successful.
            updateEntities(database, entity);
        } finally {
            database.endTransaction();
        }

        long endMillis = System.currentTimeMillis();
        long duration = endMillis - startMillis;
        AppLogger.INSTANCE.log("Timing: Store Item took %s ms", duration);
    }

    public void updateCountryNames(SupportDatabase database, Locale currentLocale) {
        long startMillis = System.currentTimeMillis();
        try {
            // Get the CountryCodes
            Cursor cursor = database.rawQuery("SELECT DISTINCT(pop_table_country_code) FROM pop_table", new String[]{});
            // getCount only sizes the list. The loop reads column 0 of each row, one distinct code
            // per row.
            List<String> countryCodes = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                countryCodes.add(cursor.getString(0));
            }
            cursor.close();

            // One compiled UPDATE is rebound for each code, and each run rewrites every row with
            // that code.
            SQLiteStatement updateStatement = database.compileStatement("UPDATE pop_table SET pop_table_country = ? WHERE pop_table_country_code = ? ;");
            try {
                // Update the Countries based on our Locale
                database.beginTransaction();
                for (String code : countryCodes) {
                    // Pairs the current language with the stored code, and getDisplayCountry names
                    // the country in that same language. For example, language "de" with code "FR"
                    // gives "Frankreich". Names that can't be localized fall back to English, then
                    // to the code itself.
                    Locale localeWithCountry = new Locale(currentLocale.getLanguage(), code);
                    String country = localeWithCountry.getDisplayCountry(localeWithCountry);
                    updateStatement.bindString(1, country);
                    updateStatement.bindString(2, code);
                    updateStatement.executeUpdateDelete();
                }
                // Marks the batch successful. The endTransaction in the outer finally then commits
                // all the updates together.
                database.setTransactionSuccessful();
            } finally {
                updateStatement.close();
            }

        } finally {
            database.endTransaction();
        }

        long endMillis = System.currentTimeMillis();
        long duration = endMillis - startMillis;
        // The duration covers both the code query and the update transaction.
        AppLogger.INSTANCE.log("Timing: Store Item took %s ms", duration);
    }
}
