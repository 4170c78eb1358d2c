/*
 * An overlay screen that walks the user through three ordered steps: notifications, fine location,
 * then background location. onCreate registers the shared permission launcher, and onViewCreated
 * wires the click handlers and registers a receiver for GPS provider changes. Every onResume
 * rebuilds each step group's style from the current grant state. Clicks are routed into
 * PermissionHelper. Refresh, ignore and a GPS switch-on all end in refreshParent, which
 * unregisters the receiver, resumes the fragment beneath and pops this one.
 */
package com.evroria.vpn.permissions

import android.Manifest
import android.content.Context
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import com.evroria.vpn.MainActivity
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.UntrustedNetworkCheckerService
import com.evroria.vpn.consumer.CustomAnimation
import app.ui.binding.FragmentPermissionsBinding

class PermissionsFragment2 : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView. Every access is null-safe, so a late
     * callback simply does nothing.
     */
    private var binding: FragmentPermissionsBinding? = null

    /**
     * Called by the GPS receiver, so switching GPS on closes this screen right away.
     */
    private fun onLocationStateChanged(fragment: PermissionsFragment2) {
        fragment.refreshParent()
    }

    private fun onRefreshClick(fragment: PermissionsFragment2, view: View) {
        fragment.refreshParent()
    }

    private fun onExplainClick(fragment: PermissionsFragment2, view: View) {
        PermissionsExplanationFragment()
            .also {
                (fragment.requireActivity() as? MainActivity)?.replaceFragment(
                    R.id.overlayFragmentContainer,
                    it,
                    "PermissionsExplanationFragment",
                    "PermissionsExplanationFragment",
                    CustomAnimation.UP_DOWN
                )
            }
    }

    /**
     * updateUi enables this button only when all three conditions hold. If
     * MainApplication.instance is null, both the settings change and the service start are
     * skipped, but the screen still closes.
     */
    private fun onIgnoreClick(fragment: PermissionsFragment2, view: View) {
        with(MainApplication.instance?.settings) {
            this?.setShowUntrustedNotifications(true)
        }
        MainApplication.instance?.also {
            UntrustedNetworkCheckerService.start(it.applicationContext, false)
        }

        fragment.refreshParent()
    }

    private fun onNotificationsClick(fragment: PermissionsFragment2, view: View) {
        // Because isUpdate is true, a rationale case opens the notification settings instead of
        // the system dialog.
        PermissionHelper.requestPermissions(fragment, arrayOf(Manifest.permission.POST_NOTIFICATIONS), true)
    }

    private fun onLocationClick(fragment: PermissionsFragment2, view: View) {
        PermissionHelper.requestPermissions(fragment, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), true)
    }

    private fun onBackgroundLocationClick(fragment: PermissionsFragment2, view: View) {
        // Background location is always requested through the launcher, even when a rationale
        // would normally apply.
        PermissionHelper.requestPermissions(fragment, arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), true)
    }

    // Resumes the fragment below this one, then pops this one off the back stack
    private fun refreshParent() {
        // Unregistering first means a provider change during the pop cannot call back into a
        // fragment that is leaving.
        unregisterGpsReceiver()
        val ctx = activity
        if (ctx is MainActivity)  {
            val mgr = ctx.supportFragmentManager
            with(mgr.fragments) {
                // This relies on this fragment being last in the list. Example: with fragments
                // [Home, PermissionsFragment2], Home.onResume() runs directly, which re-runs its
                // refresh without any real lifecycle change.
                if (size >= 2) {
                    mgr.fragments[size - 2].onResume()
                }
            }
            mgr.popBackStackImmediate()
        }
    }

    /**
     * Only enabling GPS triggers a reaction; turning it off is ignored.
     */
    private val gpsReceiver = GpsReceiver(object : GpsReceiver.GpsStateListener {
        override fun onGpsEnabled() {
            onLocationStateChanged(this@PermissionsFragment2)
        }

        override fun onGpsDisabled() {}
    })

    /**
     * Makes unregistering idempotent. Without it, a second unregisterReceiver call would throw
     * IllegalArgumentException.
     */
    private var gpsReceiverRegistered = false

    /**
     * Uses the application context, so the receiver stays registered until refreshParent or
     * onDestroyView unregisters it.
     */
    private fun registerGpsReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MainApplication.applicationContext().registerReceiver(
                gpsReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            MainApplication.applicationContext().registerReceiver(
                gpsReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
            )
        }
        // The receiver stays on the application context from here until unregisterGpsReceiver
        // runs. That happens either in refreshParent or in onDestroyView.
        gpsReceiverRegistered = true
    }

    /**
     * A dimmed step is disabled, and each child is drawn at half opacity with image icons in the
     * secondary tint. Its background is left unchanged.
     */
    private fun dimGroup(viewGroup: ViewGroup?) {
        viewGroup?.isEnabled = false
        viewGroup?.apply {
            for (i in 0 until childCount) {
                val v = getChildAt(i)
                if (v is ImageView) {
                    v.visibility = View.VISIBLE
                    tintIcon(v, R.color.current_fg_secondary)
                }
                v.alpha = 0.5f
            }
        }
    }

    /**
     * Restores full opacity, tints the icons with the stroke color, and replaces the background
     * with a mutated copy of permissions_layer_bg. Because it is a copy, changing its stroke and
     * fill does not alter other views that use the same drawable.
     */
    private fun styleGroup(viewGroup: ViewGroup?, @ColorRes strokeRes: Int, @ColorRes fillRes: Int) {
        viewGroup?.apply {
            for (i in 0 until childCount) {
                val v = getChildAt(i)
                if (v is ImageView) {
                    v.visibility = View.VISIBLE
                    tintIcon(v, strokeRes)
                }
                v.alpha = 1f
            }
        }

        val strokeColor = ContextCompat.getColor(requireContext(), strokeRes)
        val fillColor = ContextCompat.getColor(requireContext(), fillRes)

        val shape = (ContextCompat.getDrawable(requireContext(), R.drawable.permissions_layer_bg)?.mutate()) as GradientDrawable

        shape.setStroke(resources.getDimensionPixelSize(R.dimen.permission_step_stroke_width), strokeColor)
        shape.setColor(fillColor)

        viewGroup?.background = shape
    }

    /**
     * A finished step gets an accent stroke on a separator fill and cannot be clicked. Icons whose
     * contentDescription contains "Step" are hidden afterwards, overriding the VISIBLE that
     * styleGroup just set, while other icons stay shown.
     */
    private fun lockStepGroup(viewGroup: ViewGroup?) {
        viewGroup?.isEnabled = false
        styleGroup(viewGroup, R.color.current_accent, R.color.current_separator)

        viewGroup?.apply {
            for (i in 0 until childCount) {
                val v = getChildAt(i)
                if (v is ImageView && v.contentDescription?.contains("Step") == true) {
                    v.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * The current step gets a secondary stroke on the brand fill and is made clickable again. This
     * reverses an earlier lock or dim.
     */
    private fun enableGroup(viewGroup: ViewGroup?) {
        styleGroup(viewGroup, R.color.current_fg_secondary, R.color.brand_primary)
        viewGroup?.isEnabled = true
    }

    private fun tintIcon(iconView: ImageView, @ColorRes colorRes: Int) {
        val color = ContextCompat.getColor(requireContext(), colorRes)
        // mutate() keeps the tint from spreading to other views that share this drawable's state.
        // SRC_IN keeps the icon's shape but replaces its colors.
        val drawable = iconView.drawable.mutate()
        val wrappedDrawable = DrawableCompat.wrap(drawable)

        DrawableCompat.setTint(wrappedDrawable, color)
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Swaps both the background and the text color along with the enabled state. The mutated
     * drawable keeps these changes local to this button.
     */
    private fun updateStatusButton(allowed: Boolean) {
        val drawableRes: Int
        val textColorRes: Int

        if (allowed) {
            binding?.ignoreButton?.isEnabled = true
            drawableRes = R.drawable.button_bg
            textColorRes = R.color.brand_on_primary
        } else {
            binding?.ignoreButton?.isEnabled = false
            drawableRes = R.drawable.button_secondary_bg
            textColorRes = R.color.gray24
        }

        val drawable = ContextCompat.getDrawable(requireContext(), drawableRes)?.mutate() as GradientDrawable
        binding?.ignoreButton?.background = drawable

        binding?.ignoreButton?.setTextColor(
            ContextCompat.getColor(requireContext(), textColorRes)
        )
    }

    private fun unregisterGpsReceiver() {
        if (!gpsReceiverRegistered) return
        gpsReceiverRegistered = false
        MainApplication.applicationContext().unregisterReceiver(gpsReceiver)
    }

    private fun bindClickListeners() {
        binding?.refreshButton?.setOnClickListener {
            onRefreshClick(this, it)
        }
        binding?.explainButton?.setOnClickListener {
            onExplainClick(this, it)
        }
        binding?.ignoreButton?.setOnClickListener {
            onIgnoreClick(this, it)
        }
        binding?.notificationsGroup?.setOnClickListener {
            onNotificationsClick(this, it)
        }

        binding?.locationGroup?.setOnClickListener {
            onLocationClick(this, it)
        }
        binding?.backgroundLocationGroup?.setOnClickListener {
            onBackgroundLocationClick(this, it)
        }
    }

    private fun updateUi() {
        val strokeColor = ContextCompat.getColor(requireContext(), R.color.current_accent)

        // An alpha of 127 out of 255 makes the dividers roughly half transparent until a finished
        // step recolors them.
        val dividerColorWithAlpha = ColorUtils.setAlphaComponent(
            ContextCompat.getColor(requireContext(), R.color.current_fg_secondary),
            127
        )
        binding?.notificationsDivider?.setBackgroundColor(dividerColorWithAlpha)
        binding?.locationDivider?.setBackgroundColor(dividerColorWithAlpha)

        val ctx = MainApplication.applicationContext()
        // Needs the GPS provider on as well as the grants. Below API 29, hasBackgroundLocation is
        // just the fine-location check.
        val allPermissionsGranted = PermissionHelper.areNotificationsEnabled()
                && PermissionHelper.hasBackgroundLocation(ctx)
                && PermissionHelper.isLocationEnabled(ctx)

        updateStatusButton(allPermissionsGranted)

        // Below API 29 there is no separate background step, so its group and the divider above it
        // are hidden.
        if (!PermissionHelper.isAndroidQ()) {
            binding?.locationDivider?.visibility = View.GONE
            binding?.backgroundLocationGroup?.visibility = View.GONE
        }

        // Steps unlock in order. Example: notifications on but fine location off gives
        // notifications locked, location enabled, and background location dimmed.
        if (PermissionHelper.areNotificationsEnabled()) {
            lockStepGroup(binding?.notificationsGroup)
            // The divider below a finished step takes the accent color, replacing the
            // half-transparent default.
            binding?.notificationsDivider?.setBackgroundColor(strokeColor)
            if (PermissionHelper.hasFineLocation(ctx)) {
                lockStepGroup(binding?.locationGroup)
                binding?.locationDivider?.setBackgroundColor(strokeColor)

                if (PermissionHelper.hasBackgroundLocation(ctx)) {
                    lockStepGroup(binding?.backgroundLocationGroup)
                } else {
                    enableGroup(binding?.backgroundLocationGroup)
                }
            } else {
                enableGroup(binding?.locationGroup)
                dimGroup(binding?.backgroundLocationGroup)
            }

        } else {
            enableGroup(binding?.notificationsGroup)
            dimGroup(binding?.locationGroup)
            dimGroup(binding?.backgroundLocationGroup)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate meets the registerForActivityResult timing rule. With a null
        // callback, results show only when updateUi runs again on resume.
        PermissionHelper.registerLauncher(this, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPermissionsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated. The binding is cleared afterwards so that
        // no late callback touches old views.
        unregisterGpsReceiver()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on every resume because grants may have changed in a permission dialog or in
        // settings while the screen was paused.
        updateUi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        registerGpsReceiver()
    }
}
