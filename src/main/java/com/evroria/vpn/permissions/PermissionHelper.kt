/*
 * Static permission checks and request flows shared by the permission screens. A fragment first
 * calls registerLauncher while it is being created, which stores a multiple-permission launcher
 * under its tag or class name. Later, requestPermissions filters out granted permissions and then
 * either fires that stored launcher through launchRequest or, when the system would show a
 * rationale, sends each permission to the matching settings page. The dialog and overlay helpers
 * either open the location settings or push a permission fragment into MainActivity's overlay
 * container.
 */
package com.evroria.vpn.permissions

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.evroria.vpn.MainActivity
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.consumer.CustomAnimation

abstract class PermissionHelper {
    companion object {
        /**
         * Lives in the companion object, so a value stored here lasts for the whole process and is
         * shared by every caller.
         */
        var pendingIntent: Intent? = null

        val specialPermissions = arrayOf(
            Manifest.permission.FOREGROUND_SERVICE_SYSTEM_EXEMPTED,
            Manifest.permission.SCHEDULE_EXACT_ALARM,
            Manifest.permission.USE_EXACT_ALARM
        )

        // Permission request launchers, keyed by fragment tag (or class name when untagged)
        private val launchers = mutableMapOf<String, ActivityResultLauncher<Array<String>>>()

        /**
         * API 29 is where ACCESS_BACKGROUND_LOCATION became a separate runtime permission. Both
         * hasBackgroundLocation and the fragment's layout branch on this check.
         */
        fun isAndroidQ(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        }

        fun hasFineLocation(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Below API 29 there is no separate background permission, so a fine-location grant counts
         * as background access too.
         */
        fun hasBackgroundLocation(context: Context): Boolean {
            return if (isAndroidQ()) {
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
            } else {
                hasFineLocation(context)
            }
        }

        /**
         * Uses the application context, so it can be called with no fragment or activity. It
         * reports only the runtime grant state.
         */
        fun isPermissionGranted(permission: String): Boolean {
            return ContextCompat.checkSelfPermission(MainApplication.applicationContext(), permission) == PackageManager.PERMISSION_GRANTED
        }

        fun areNotificationsEnabled(): Boolean {
            return NotificationManagerCompat.from(MainApplication.applicationContext()).areNotificationsEnabled()
        }

        /**
         * Always false below API 33, where POST_NOTIFICATIONS is not a runtime permission. From
         * API 33 on, it is true only while notifications are turned off.
         */
        fun shouldRequestNotifications(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !areNotificationsEnabled()
        }

        /**
         * Only the GPS provider is checked, so a device with network location alone reports false.
         */
        fun isLocationEnabled(context: Context): Boolean {
            return (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

        private fun openLocationSettings(context: Context, dialog: DialogInterface, which: Int) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // NEW_TASK lets the settings screen start even when the context passed in is not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * The negative button has a null listener, so tapping it just dismisses the dialog.
         */
        fun showLocationDialog(context: Context) {
            AlertDialog.Builder(context, R.style.MyModalDialogTheme)
                .setTitle(context.getString(R.string.permission_gps_dialog_title))
                .setMessage(context.getString(R.string.permission_gps_dialog_msg))
                .setPositiveButton(context.getString(R.string.permission_gps_dialog_enable)) { dialog, which ->
                    openLocationSettings(context, dialog, which)
                }
                .setNegativeButton(context.getString(R.string.permission_gps_dialog_no), null)
                .show()
        }

        /**
         * registerForActivityResult must run before the fragment reaches STARTED. The callback
         * receives true only when every entry in the result map is granted. An empty result also
         * gives true, because all() on an empty collection is true.
         */
        fun registerLauncher(fragment: Fragment, callback: ((Boolean) -> Unit)? = null) {
            val fragmentTag = fragment.tag ?: fragment.javaClass.simpleName
            
            val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                val allGranted = result.values.all { it }
                callback?.invoke(allGranted)
            }
            
            // Two untagged instances of the same class share one key, so the later registration
            // replaces the earlier one.
            launchers[fragmentTag] = launcher
            // The identity check stops a destroyed fragment from removing a newer launcher that
            // was registered under the same key.
            fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && launchers[fragmentTag] === launcher) {
                    launchers.remove(fragmentTag)
                }
            })
        }

        /**
         * If no launcher is stored for this fragment's key, the request is dropped without any
         * error.
         */
        private fun launchRequest(permissions: Array<String>, fragment: Fragment) {
            val fragmentTag = fragment.tag ?: fragment.javaClass.simpleName
            val launcher = launchers[fragmentTag]
            launcher?.launch(permissions)
        }

        fun showCustomNotificationPrompt(fragment: Fragment) {
            val activity = fragment.requireActivity()
            // shouldShowRequestPermissionRationale returns false both before the first request and
            // after a permanent denial. Only in that case is PermissionsFragment pushed; when a
            // rationale would be shown, nothing happens. A host that is not a MainActivity also
            // gets nothing.
            val shouldShowRequest = ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            )
            
            if (!shouldShowRequest) {
                val fragmentTag = "NotificationsPermissionFragment"
                PermissionsFragment().also { permissionsFragment ->
                    (fragment.requireActivity() as? MainActivity)?.replaceFragment(
                        R.id.overlayFragmentContainer,
                        permissionsFragment,
                        fragmentTag,
                        fragmentTag,
                        CustomAnimation.UP_DOWN
                    )
                }
            }
        }

        /**
         * Example: with [POST_NOTIFICATIONS, ACCESS_FINE_LOCATION] and notifications already
         * granted, the denied list is [ACCESS_FINE_LOCATION]. If a rationale applies and isUpdate
         * is true, that permission goes to the app details settings. Otherwise the launcher asks
         * for it directly.
         */
        fun requestPermissions(fragment: Fragment, permissions: Array<String>, isUpdate: Boolean = true) {
            val deniedPermissions = permissions.filter { !isPermissionGranted(it) }
            if (deniedPermissions.isEmpty()) return
            
            val activity = fragment.requireActivity()
            // A single permission that needs a rationale is enough to switch the whole denied
            // batch to per-permission handling.
            val shouldShowRequest = deniedPermissions.any { permission ->
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            }
            
            if (isUpdate && shouldShowRequest) {
                deniedPermissions.forEach { permission ->
                    requestSinglePermission(permission, fragment)
                }
            } else {
                launchRequest(deniedPermissions.toTypedArray(), fragment)
            }
        }

        private fun requestSinglePermission(permission: String, fragment: Fragment) {
            // Background location is always requested through the launcher, even on the rationale
            // path. Every other permission opens a settings page instead.
            if (permission == Manifest.permission.ACCESS_BACKGROUND_LOCATION) {
                launchRequest(arrayOf(permission), fragment)
            } else {
                openSettingsForPermission(fragment.requireContext(), permission)
            }
        }

        private fun openNotificationSettings(context: Context) {
            // API 26 and later take the package through EXTRA_APP_PACKAGE. Older releases get
            // "app_package" and "app_uid" extras instead. The NEW_TASK flag is added only from API
            // 28.
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val appSettingsIntent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                appSettingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    appSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                appSettingsIntent
            } else {
                val appSettingsIntent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                appSettingsIntent.putExtra("app_package", context.packageName)
                appSettingsIntent.putExtra("app_uid", context.applicationInfo.uid)
                appSettingsIntent
            }
            context.startActivity(intent)
        }

        private fun openAppSettings(context: Context) {
            val packageName = context.packageName
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package: URI selects this app's own details page.
            intent.data = Uri.fromParts("package", packageName, null)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            context.startActivity(intent)
        }

        private fun openSettingsForPermission(context: Context, permission: String) {
            // A case-insensitive substring match, so POST_NOTIFICATIONS counts as a notification
            // permission. Anything else goes to the app details page.
            val isNotificationPermission = permission.contains("NOTIFICATION", ignoreCase = true)
            
            if (isNotificationPermission) {
                openNotificationSettings(context)
            } else {
                openAppSettings(context)
            }
        }

        /**
         * Pushes PermissionsFragment2 without checking any grant state first. Nothing happens if
         * the host is not a MainActivity.
         */
        fun showUntrustedNetworkDialog(fragment: Fragment) {
            val fragmentTag = "UntrustedNetworkPermissionsFragment"

            PermissionsFragment2().also { permissionsFragment ->
                (fragment.requireActivity() as? MainActivity)?.replaceFragment(
                    R.id.overlayFragmentContainer,
                    permissionsFragment,
                    fragmentTag,
                    fragmentTag,
                    CustomAnimation.UP_DOWN
                )
            }
        }
    }
}
