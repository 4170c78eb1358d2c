/*
 * Enumerates notification kinds by integer code; fromInt looks a code up in a prebuilt map and
 * returns null for unknown codes.
 */
package com.evroria.vpn.fragments.settings

enum class NotificationType(val index: Int) {
    INFO(0), UPDATE(1), SUBSCRIPTION_EXP(2);

    companion object {
        private val map = NotificationType.values().associateBy(NotificationType::index)
        fun fromInt(type: Int) = map[type]
    }
}
