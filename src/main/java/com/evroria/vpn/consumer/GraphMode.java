/*
 * Enum holding exactly two graph mode constants, IN_OUT and UP_DOWN.
 */
package com.evroria.vpn.consumer;

public enum GraphMode {
    IN_OUT,
    UP_DOWN
}
