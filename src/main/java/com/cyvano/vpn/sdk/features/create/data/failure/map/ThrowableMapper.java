/*
 * Marker type with no methods; each mapper declares its own mapThrowable.
 */
package com.cyvano.vpn.sdk.features.create.data.failure.map;

public interface ThrowableMapper {
}
