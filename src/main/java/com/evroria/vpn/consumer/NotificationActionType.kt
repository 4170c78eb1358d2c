/*
 * Five constants naming notification action kinds, with no behaviour attached.
 */
package com.evroria.vpn.consumer

enum class NotificationActionType {
    CONNECT,
    TRUST_NETWORK,
    OPTIONS,
    DO_NOT_SHOW_AGAIN,
    CONFIG_IN_APP
}
