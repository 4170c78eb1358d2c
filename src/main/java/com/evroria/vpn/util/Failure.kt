/*
 * Root Throwable of the failure hierarchy that the mappers here pass through.
 */
package com.evroria.vpn.util

open class Failure(message: String?) : Throwable(message)
