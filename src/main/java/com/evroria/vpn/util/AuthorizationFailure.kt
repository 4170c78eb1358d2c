/*
 * Base for domain failures caused by authorization; requires a non-null message.
 */
package com.evroria.vpn.util

open class AuthorizationFailure(message: String) : DomainFailure(message)
