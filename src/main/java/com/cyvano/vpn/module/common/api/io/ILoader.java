/*
 * Marker interface for loaders, with no methods; T is the loaded type.
 */
package com.cyvano.vpn.module.common.api.io;

public interface ILoader<T> {
}
