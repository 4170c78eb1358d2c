/*
 * Maps one protocol row to a Protocol, copying its connection settings from the protocol_table
 * columns: id, name, cipher, port, protocol string, scramble flag and word, hostname and remote
 * id.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.vpn.models.Protocol;

import data.sqlite.CursorDelegate;

public class ProtocolCursorDelegate extends CursorDelegate
{
    public ProtocolCursorDelegate(Cursor cursor)
    {
        super(cursor);
    }

    @Override
    public Protocol createItem()
    {
        // A null hostname or remote id is turned into an empty string before it reaches the
        // builder. Each of these two columns is read twice, once for the null test and once for
        // the value.
        return Protocol.builder().setId(getInteger("protocol_table_id")).setName(getString("protocol_table_name")).setCipher(getString("protocol_table_cipher")).setPort(getInteger("protocol_table_port")).setProtocol(getString("protocol_table_protocol")).setScrambleEnabled(getBoolean("protocol_table_scramble_enabled")).setScrambleWord(getString("protocol_table_scramble_word")).setHostname(getString("protocol_table_hostname") == null ? "" : getString("protocol_table_hostname")).setRemoteId(getString("protocol_table_remote_id") != null ? getString("protocol_table_remote_id") : "").build();
    }
}
