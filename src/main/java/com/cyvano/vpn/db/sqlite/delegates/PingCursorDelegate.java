/*
 * Maps one ping row to a Ping made of a name and an integer ping value. Both are taken from the
 * ping_table columns of the current cursor row.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.vpn.models.Ping;

import data.sqlite.CursorDelegate;

public class PingCursorDelegate extends CursorDelegate
{
    public PingCursorDelegate(Cursor cursor)
    {
        super(cursor);
    }

    @Override
    public Ping createItem()
    {
        return Ping.builder().setName(getString("ping_table_ping_name")).setPing(getInteger("ping_table_ping")).build();
    }
}
