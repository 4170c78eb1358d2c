/*
 * Turns one throwable into another; DataThrowableMapper and NetworkThrowableMapper implement it.
 */
package com.evroria.vpn.util

interface ThrowableMapper {
    fun mapThrowable(throwable: Throwable): Throwable
}
