/*
 * Room entity that records a connection, with its timestamp as the primary key.
 */
package com.evroria.vpn.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.Date

@Entity
data class Connection(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "timestamp") var timestamp: Date?
)
