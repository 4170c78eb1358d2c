/*
 * Suspends for one second, then launches refreshCoroutine on the main dispatcher, which logs the
 * activity out.
 */
package com.evroria.vpn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun delayedRefresh(activity: MainActivity) {
    delay(1000)
    GlobalScope.launch(Dispatchers.Main) {
        refreshCoroutine(activity)
    }
}
