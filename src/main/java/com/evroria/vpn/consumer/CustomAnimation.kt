/*
 * Defines two animation style constants, IN_OUT and UP_DOWN, with no behaviour.
 */
package com.evroria.vpn.consumer

enum class CustomAnimation {
    IN_OUT,
    UP_DOWN
}
