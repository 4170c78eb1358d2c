/*
 * Base for data-layer failures; the message may be null.
 */
package com.evroria.vpn.util

open class DataFailure(message: String?) : Failure(message)
