/*
 * Holds one notification's fields; its integer type resolves to a NotificationType, or null when
 * the code is unknown.
 */
package com.evroria.vpn.fragments.settings

data class NotificationRow(var id: String = "", var date: String = "", var title: String = "", var description: String = "", var type: Int = 0) {
    fun getNotificationType(): NotificationType? {
        return NotificationType.fromInt(type)
    }
}
