/*
 * Marker type shared by the throwable mappers and the gateway; it declares no methods.
 */
package com.cyvano.vpn.sdk.tier.data.failure.map;

public interface ThrowableMapper {
}
