/*
 * Turns a row of a server query joined with status, ping and capacity data into a ServerJoin of a
 * Server, a Ping and an average capacity. The status and ping readers each test getColumnIndex,
 * which returns -1 for an unselected column, so missing joins give maintenance false, scheduled
 * time 0, exists false and ping 0. The Ping is named after the server, and serverCapacity is read
 * without such a test.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Server;

import data.sqlite.CursorDelegate;

public class ServerJoinCursorDelegate extends CursorDelegate
{
    public ServerJoinCursorDelegate(Cursor cursor)
    {
        super(cursor);
    }

    private Ping buildPing()
    {
        return Ping.builder().setName(getString("server_table_name")).setPing(readPingValue()).build();
    }

    private int readPingValue()
    {
        if (getCursor().getColumnIndex("ping_table_ping") != -1)
        {
            return getInteger("ping_table_ping");
        }

        return 0;
    }

    private long readScheduled()
    {
        if (getCursor().getColumnIndex("server_status_table_scheduled") == -1)
        {
            return 0;
        }

        return getLong("server_status_table_scheduled");
    }

    private Server buildServer()
    {
        return Server.builder().setName(getString("server_table_name")).setPop(getString("server_table_pop")).setHost(getString("server_status_table_ip")).setMaintenance(readMaintenance()).setScheduledMaintenance(readScheduled()).setExists(readExists()).build();
    }

    private boolean readExists()
    {
        // When the column is present, the value comes from getBooleanOrDefault with TRUE as its
        // default, whereas ServerCursorDelegate reads the same column with getBoolean.
        return getCursor().getColumnIndex("server_status_table_exists") != -1 && getBooleanOrDefault("server_status_table_exists", Boolean.TRUE);
    }

    private boolean readMaintenance()
    {
        return getCursor().getColumnIndex("server_status_table_maintenance") != -1 && getLong("server_status_table_maintenance") == 1L;
    }

    @Override
    public ServerJoin createItem()
    {
        return ServerJoin.builder().setServer(buildServer()).setPing(buildPing()).setCapacityAverage(getInteger("serverCapacity")).build();
    }
}
