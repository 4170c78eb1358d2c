/*
 * Declares a final class with no members, so no class can extend it.
 */
package com.cyvano.vpn.loadbalance;

public final class BalanceResultMarker {
}
