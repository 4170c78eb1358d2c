/*
 * Declares an abstract class with no fields, methods or constructors of its own.
 */
package com.cyvano.vpn.loadbalance;

public abstract class AbstractBalanceBase {
}
