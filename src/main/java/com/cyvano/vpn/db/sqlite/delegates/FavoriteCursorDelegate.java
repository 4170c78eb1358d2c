/*
 * Maps one favorites row to a Favorite by copying the item name, the favorite name and the
 * protocol id. The cursor must expose all three favorite_table columns.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.vpn.models.Favorite;

import data.sqlite.CursorDelegate;

public class FavoriteCursorDelegate extends CursorDelegate
{
    public FavoriteCursorDelegate(Cursor cursor)
    {
        super(cursor);
    }

    @Override
    public Favorite createItem()
    {
        return Favorite.builder().setName(getString("favorite_table_item_name")).setFavoriteName(getString("favorite_table_favorite_name")).setProtocol(getInteger("favorite_table_protocol_id")).build();
    }
}
