/*
 * Declares an empty abstract class that holds no fields or methods.
 */
package com.evroria.vpn.consumer;

public abstract class StrippedUtilBase {
}
