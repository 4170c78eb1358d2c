/*
 * Refreshing here means logging the activity out.
 */
package com.evroria.vpn

internal fun refreshCoroutine(activity: MainActivity) {
    activity.performLogout()
}
