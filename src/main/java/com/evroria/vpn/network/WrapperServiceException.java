/*
 * A checked exception with no fields, message or constructors of its own.
 */
package com.evroria.vpn.network;

public final class WrapperServiceException extends Exception {}
