/*
 * Four constants naming notification kinds, with no data or behaviour attached.
 */
package com.evroria.vpn.consumer

enum class NotificationType {
    GET_PROTECTED,
    CONNECTED,
    REVOKED,
    UNTRUSTED_NETWORK
}
