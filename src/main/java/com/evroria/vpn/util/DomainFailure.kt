/*
 * Base for domain-layer failures; the message may be null.
 */
package com.evroria.vpn.util

open class DomainFailure(message: String?) : Failure(message)
