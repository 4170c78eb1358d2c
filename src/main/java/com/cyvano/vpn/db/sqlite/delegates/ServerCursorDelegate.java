/*
 * Builds a Server from the current row. Name and pop come from server_table columns; host,
 * maintenance, scheduled time and the exists flag come from server_status_table columns. The three
 * status readers first check with getColumnIndex that the column was selected, so a query without
 * the status join still yields a Server, with false, 0 and false for those fields.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.vpn.models.Server;

import data.sqlite.CursorDelegate;

public class ServerCursorDelegate extends CursorDelegate {
    public ServerCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    private long readScheduled() {
        if (getCursor().getColumnIndex("server_status_table_scheduled") == -1) {
            return 0;
        }

        return getLong("server_status_table_scheduled");
    }

    private boolean readExists() {
        return getCursor().getColumnIndex("server_status_table_exists") != -1
                && getBoolean("server_status_table_exists");
    }

    /**
     * The && short-circuits, so a missing column is never read. Only a stored value of exactly 1
     * counts as maintenance; 0, or any other number such as 2, gives false.
     */
    private boolean readMaintenance() {
        return getCursor().getColumnIndex("server_status_table_maintenance") != -1
                && getLong("server_status_table_maintenance") == 1L;
    }

    @Override
    public Server createItem() {
        return Server.builder()
                .setName(getString("server_table_name"))
                .setPop(getString("server_table_pop"))
                .setHost(getString("server_status_table_ip"))
                .setMaintenance(readMaintenance())
                .setScheduledMaintenance(readScheduled())
                .setExists(readExists())
                .build();
    }
}
