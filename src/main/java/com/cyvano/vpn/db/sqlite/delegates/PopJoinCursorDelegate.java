/*
 * Reads one row of a pop query that may be joined with pings and turns it into a PopJoin of a Pop,
 * a Ping and a server count. createItem assembles all three from the same row, and the Ping takes
 * the pop name as its own name.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Pop;

import data.sqlite.CursorDelegate;

public class PopJoinCursorDelegate extends CursorDelegate
{
    public PopJoinCursorDelegate(Cursor cursor)
    {
        super(cursor);
    }

    private Ping buildPing()
    {
        int pingValue = readPingValue();

        return Ping.builder().setPing(pingValue).setName(getString("pop_table_name")).build();
    }

    /**
     * Cursor.getColumnIndex returns -1 when the query selected no ping column. In that case the
     * ping value becomes 0 and the missing column is never read.
     */
    private int readPingValue()
    {
        if (getCursor().getColumnIndex("ping_table_ping") != -1)
        {
            return getInteger("ping_table_ping");
        }

        return 0;
    }

    private Pop buildPop()
    {
        return Pop.builder().setName(getString("pop_table_name")).setCity(getString("pop_table_city")).setCountry(getString("pop_table_country")).setCountryCode(getString("pop_table_country_code")).setLatitude(getDouble("pop_table_lat")).setLongitude(getDouble("pop_table_lng")).build();
    }

    @Override
    public PopJoin createItem()
    {
        return PopJoin.builder().setPop(buildPop()).setPing(buildPing()).setServerCount(getInteger("serverCount")).build();
    }
}
