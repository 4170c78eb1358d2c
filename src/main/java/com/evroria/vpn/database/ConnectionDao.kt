/*
 * Room DAO for Connection rows. It can list every row, find rows whose timestamp falls between two
 * dates, insert rows and delete a row.
 */
package com.evroria.vpn.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import java.util.Date

@Dao
interface ConnectionDao {

    @Query("SELECT * FROM connection")
    fun getAll(): List<Connection>

    /**
     * BETWEEN includes both ends, so a row stamped exactly at from or to is returned.
     */
    @Query("SELECT * FROM connection WHERE timestamp BETWEEN :from AND :to")
    fun findConnection(from: Date, to: Date): List<Connection>

    /**
     * REPLACE overwrites an existing row that has the same primary key timestamp.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg users: Connection)

    @Delete
    fun delete(user: Connection)
}
