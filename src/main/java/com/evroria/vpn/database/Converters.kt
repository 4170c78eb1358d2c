/*
 * Room type converters that map Date to epoch milliseconds and back, passing null through
 * unchanged.
 */
package com.evroria.vpn.database

import androidx.room.TypeConverter

import java.util.Date

class Converters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
