/*
 * Lists the notifications screen states, each with the message shown for it; LOADED shows none.
 */
package com.evroria.vpn.fragments.settings

enum class NotificationsViewState(val stringValue: String) {
    LOADING("Loading..."),
    LOADED(""),
    EMPTY("No notifications for now."),
    ERROR("Sorry, there was an error while loading notifications.\nPlease try again later.");
}
