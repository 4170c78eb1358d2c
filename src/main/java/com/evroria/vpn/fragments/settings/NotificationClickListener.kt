/*
 * Callback invoked when the action section on a subscription-expiry notification is tapped.
 */
package com.evroria.vpn.fragments.settings

interface NotificationClickListener {
    fun onActionButtonClick()
}
