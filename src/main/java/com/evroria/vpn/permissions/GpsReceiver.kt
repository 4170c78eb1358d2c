/*
 * Each matching broadcast reads the current location setting and calls exactly one listener
 * method. Other actions are ignored, and repeated broadcasts with an unchanged setting call the
 * same method again.
 */
package com.evroria.vpn.permissions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/**
 * Registered for LocationManager.PROVIDERS_CHANGED_ACTION: tells the listener whether location is
 * now on or off.
 */
class GpsReceiver(private val listener: GpsStateListener) : BroadcastReceiver() {

    interface GpsStateListener {
        fun onGpsEnabled()

        fun onGpsDisabled()
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != LocationManager.PROVIDERS_CHANGED_ACTION) return
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // This reads whether location is enabled as a whole, not the GPS provider alone.
        if (LocationManagerCompat.isLocationEnabled(locationManager)) listener.onGpsEnabled() else listener.onGpsDisabled()
    }
}
