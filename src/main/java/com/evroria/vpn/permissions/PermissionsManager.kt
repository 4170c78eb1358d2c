/*
 * Decides when permission explanation screens or prompts are needed, and sends each permission
 * request to the system prompt, the app's settings page or its notification settings. All state
 * lives in the companion object. registerPermissionsLauncher must run from a fragment before
 * checkAndAskForPermission reaches the prompt on API 30 and up, because the shared launcher is a
 * lateinit field. checkAndAskForPermission chooses between prompting, opening settings or doing
 * nothing, using the grant state and whether the system says a rationale is due. Explanation
 * screens are swapped into the main activity's coordinator layout, and location helpers check
 * grants, the GPS provider and offer a dialog for location settings.
 */
package com.evroria.vpn.permissions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.evroria.vpn.MainActivity
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.consumer.CustomAnimation

class PermissionsManager {
    companion object {
        /**
         * Set only by registerPermissionsLauncher, and only on API 30 and up, which is the same
         * range in which askPermission reads it. Reading it before registration throws
         * UninitializedPropertyAccessException. Each registration replaces the last, so results
         * reach the most recently registered fragment's callback.
         */
        private lateinit var permissionLauncher: ActivityResultLauncher<String>
        private const val UNTRUSTED_NETWORK_PERMISSIONS_FRAGMENT = "UntrustedNetworkPermissionsFragment"
        private const val NOTIFICATIONS_PERMISSION_FRAGMENT = "NotificationsPermissionFragment"

        fun isNotificationsPermissionExplanationScreenRequired(): Boolean {
            // Below API 33 notifications need no runtime grant, so the screen is never required
            // there.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                !isNotificationsPermissionGranted()
            } else {
                false
            }
        }

        /**
         * The VPN permission was revoked: a logged-in user who has connected before no longer
         * holds it.
         */
        fun shouldShowPermissionNotification(): Boolean {
            // Returns false while the application instance is not yet available.
            val app = MainApplication.instance ?: return false
            // VpnService.prepare returns a non-null consent intent when the app does not hold VPN
            // permission. A user with an exchange code but lastConnection of 0 has never
            // connected, so the result is false.
            return MainApplication.exchangeCodeResult != null && app.settings.lastConnection > 0L &&
                VpnService.prepare(app) != null
        }

        fun isNotificationsPermissionGranted(): Boolean {
            val notificationManager = NotificationManagerCompat.from(MainApplication.applicationContext())
            return notificationManager.areNotificationsEnabled()
        }

        fun showNotificationsPermissionExplanationScreen(fragment: Fragment) {
            val permissionShouldBeAsked = ActivityCompat.shouldShowRequestPermissionRationale(
                (fragment.requireActivity()), Manifest.permission.POST_NOTIFICATIONS
            )

            // When the system reports a rationale is due (denied once, not permanently), no
            // explanation screen is pushed from here.
            if (permissionShouldBeAsked) {
                return
            }

            val notificationsPermissionFragment = NotificationsPermissionFragment()

            (fragment.requireActivity() as? MainActivity)?.replaceFragment(
                R.id.coordinatorLayout,
                notificationsPermissionFragment,
                NOTIFICATIONS_PERMISSION_FRAGMENT,
                NOTIFICATIONS_PERMISSION_FRAGMENT,
                CustomAnimation.UP_DOWN
            )
        }

        fun showUntrustedNetworkPermissionsExplanationScreen(fragment: Fragment) {
            val untrustedFragment = UntrustedNetworkPermissionsFragment()

            (fragment.requireActivity() as? MainActivity)?.replaceFragment(
                R.id.coordinatorLayout,
                untrustedFragment,
                UNTRUSTED_NETWORK_PERMISSIONS_FRAGMENT,
                UNTRUSTED_NETWORK_PERMISSIONS_FRAGMENT,
                CustomAnimation.UP_DOWN
            )
        }

        fun hasBackgroundLocationPermission(): Boolean {
            // Only reports whether the OS has a separate background location permission (API 29
            // and up), not whether it is granted.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        }

        fun checkAndAskForPermission(
            fragment: Fragment,
            permission: String,
            askForced: Boolean = true
        ) {
            val context = fragment.requireContext()
            // An already granted permission makes the whole method a no-op.
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        fragment.requireActivity(),
                        permission
                    )
                ) {
                    // With askForced false, a permission in the rationale state is left alone.
                    if (!askForced) {
                        return
                    }

                    // In the rationale state background location is prompted directly, while other
                    // permissions open settings.
                    if (permission == Manifest.permission.ACCESS_BACKGROUND_LOCATION) {
                        askPermission(permission, fragment)
                    } else {
                        openAppSettings(fragment.requireContext(), permission)
                    }
                } else if (permission == Manifest.permission.ACCESS_BACKGROUND_LOCATION ||
                    permission == Manifest.permission.POST_NOTIFICATIONS && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                ) {
                    // No rationale means either a first request or a permanent denial. Because &&
                    // binds tighter than ||, the API check applies only to POST_NOTIFICATIONS:
                    // background location always goes to settings here, and POST_NOTIFICATIONS
                    // does so only below API 33.
                    openAppSettings(fragment.requireContext(), permission)
                } else {
                    // Any other permission in this state, such as fine location, gets the system
                    // prompt.
                    askPermission(permission, fragment)
                }
            }
        }

        fun isBackgroundLocationPermissionGranted(context: Context): Boolean {
            return if (hasBackgroundLocationPermission()) {
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                // Before API 29 background access has no separate permission, so a fine location
                // grant stands in for it.
                isFineLocationPermissionGranted(context)
            }
        }

        fun isFineLocationPermissionGranted(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }

        private fun askPermission(permission: String, fragment: Fragment) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                permissionLauncher.launch(permission)
            } else {
                // Below API 30 the result goes to the activity's onRequestPermissionsResult with
                // request code 1, not to the callback given to registerPermissionsLauncher.
                ActivityCompat.requestPermissions(
                    fragment.requireActivity(),
                    arrayOf(permission),
                    1
                )
            }
        }

        fun registerPermissionsLauncher(
            fragment: Fragment,
            result: ((granted: Boolean) -> Unit)? = null
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // registerForActivityResult must be called before the fragment reaches STARTED,
                // otherwise it throws. A typical place is during fragment creation.
                permissionLauncher = fragment.registerForActivityResult(
                    ActivityResultContracts.RequestPermission()
                ) { permission ->
                    result?.invoke(permission)
                }
            }
        }

        private fun openAppSettings(context: Context) {
            val packageName = context.packageName
            // The "package" URI points the details screen at this app.
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null)
            )
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            context.startActivity(intent)
        }

        private fun openAppNotificationSettings(context: Context) {
            when {
                // API 26 and up use the platform action with EXTRA_APP_PACKAGE to open this app's
                // notification channels page.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    val intent = Intent()
                    intent.action =
                        Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(
                        Settings.EXTRA_APP_PACKAGE,
                        context.packageName
                    )
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // NEW_TASK is added only from API 28. Below that, the start depends on the
                        // context passed in.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                }
                else -> {
                    val intent = Intent()
                    // Older releases receive the action as a literal string plus app_package and
                    // app_uid extras.
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra("app_uid", context.applicationInfo.uid)
                    context.startActivity(intent)
                }
            }
        }

        private fun openAppSettings(context: Context, permission: String) {
            // Matches case-insensitively, so android.permission.POST_NOTIFICATIONS opens
            // notification settings and anything else opens the app details page.
            if (permission.contains("NOTIFICATION", ignoreCase = true)) {
                openAppNotificationSettings(context)
                return
            }

            openAppSettings(context)
        }

        fun isSystemLocationServicesEnabled(context: Context): Boolean {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Only the GPS provider is checked, so a device with network location alone counts as
            // disabled.
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

        fun showOpenLocationSettingsAlert(context: Context) {
            val alertDialog = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setPositiveButton(
                    context.getString(R.string.location_settings_alert_open_settings_text)
                ) { _, _ ->
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    // NEW_TASK allows the settings screen to start even when the context is not an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
                .setNegativeButton(
                    context.getString(R.string.location_settings_alert_cancel_text),
                    null
                )

            alertDialog.setTitle(
                context.getString(R.string.location_settings_alert_title_text)
            )
            alertDialog.setMessage(
                context.getString(R.string.location_settings_alert_body_text)
            )
            // show() builds and displays the dialog at once. The context must be able to host a
            // window, such as an activity.
            alertDialog.show()
        }
    }
}
