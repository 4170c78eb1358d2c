/*
 * Turns the current cursor row into a Capacity value. It reads the capacity, the protocol id and
 * the server name from the columns prefixed server_protocol_table, so any query using this
 * delegate must select those three aliases.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.vpn.db.sqlite.models.Capacity;

import data.sqlite.CursorDelegate;

public class CapacityCursorDelegate extends CursorDelegate {
    public CapacityCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    public Capacity createItem() {
        return Capacity.builder()
                .setCapacity(getInteger("server_protocol_table_capacity"))
                .setProtocol(getInteger("server_protocol_table_protocol_id"))
                .setServer(getString("server_protocol_table_server_name"))
                .build();
    }
}
