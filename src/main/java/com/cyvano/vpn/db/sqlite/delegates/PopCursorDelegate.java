/*
 * Builds a Pop from the current row. The name, city, country and country code are read as strings,
 * and the latitude and longitude as doubles, all from columns prefixed pop_table.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.vpn.models.Pop;

import data.sqlite.CursorDelegate;

public class PopCursorDelegate extends CursorDelegate
{
    public PopCursorDelegate(Cursor cursor)
    {
        super(cursor);
    }

    @Override
    public Pop createItem()
    {
        return Pop.builder().setName(getString("pop_table_name")).setCity(getString("pop_table_city")).setCountry(getString("pop_table_country")).setCountryCode(getString("pop_table_country_code")).setLatitude(getDouble("pop_table_lat")).setLongitude(getDouble("pop_table_lng")).build();
    }
}
