/*
 * Guides the user through three permission steps (notifications, fine location, background
 * location) before untrusted-network alerts are turned on. Each onResume, setupViews reads the
 * current grant state from PermissionsManager and styles each step container as granted, not
 * granted (clickable) or disabled, so each step unlocks only after the one before it is granted.
 * Tapping a step asks PermissionsManager for that permission, and the main button saves the
 * preference, starts the checker service and closes the screen. A location-providers broadcast
 * receiver is paired with the isGpsReceiverRegistered flag, and it closes the screen when GPS is
 * turned off.
 */
package com.evroria.vpn.permissions

import android.Manifest
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import com.evroria.vpn.MainActivity
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.UntrustedNetworkCheckerService
import com.evroria.vpn.consumer.CustomAnimation
import com.evroria.vpn.databinding.FragmentUntrustedNetworkPermissionsBinding

class UntrustedNetworkPermissionsFragment : Fragment() {
    /**
     * Only the disabled callback acts: turning location providers off closes this screen.
     */
    private val gpsReceiver = GpsReceiver(object : GpsReceiver.GpsStateListener {
        override fun onGpsEnabled() {
            //nothing
        }

        override fun onGpsDisabled() {
            close()
        }
    })
    /**
     * Non-null only between onCreateView and onDestroyView. Every access uses safe calls, so code
     * that runs with no view does nothing.
     */
    var binding: FragmentUntrustedNetworkPermissionsBinding? = null
    /**
     * Set only by registerGpsReceiver and cleared by the first unregister. This lets both close()
     * and onDestroyView call unregisterGpsReceiver without unregistering twice.
     */
    private var isGpsReceiverRegistered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any step click can reach
        // checkAndAskForPermission.
        PermissionsManager.registerPermissionsLauncher(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUntrustedNetworkPermissionsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterGpsReceiver()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Styling is redone on every resume, so grants made in the permission dialog or elsewhere
        // appear when the user comes back.
        setupViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // The receiver is registered on the application context, so it stays registered until
        // close() or onDestroyView() unregisters it.
        registerGpsReceiver()
    }

    /**
     * Unregisters first, so a provider change during the pop cannot call close() again.
     */
    private fun close() {
        unregisterGpsReceiver()

        val act = activity
        if(act is MainActivity) {
            val fm = act.supportFragmentManager
            if (fm != null) {
                // With at least two fragments, the one just below this in the manager's list gets
                // onResume called directly so it can refresh before this one is popped. With fewer
                // than two fragments, only the pop runs.
                if (fm.fragments.size >= 2) {
                    fm.fragments[fm.fragments.lastIndex - 1].onResume()
                }
                fm.popBackStack()
            }
        }
    }

    private fun registerGpsReceiver() {
        MainApplication.applicationContext().registerReceiver(
            gpsReceiver,
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        )
        isGpsReceiverRegistered = true
    }

    /**
     * A disabled container does not fire its click listener, so a later step cannot be requested
     * early. Image children are tinted toggleBackgroundColor and every child is drawn at half
     * alpha.
     */
    private fun setDisabledColor(view: ViewGroup?) {
        view?.let {
            it.isEnabled = false

            it.children.forEach { child ->
                if(child is ImageView) {
                    child.visibility = View.VISIBLE
                    setImageTintColor(child, R.color.toggleBackgroundColor)
                }

                child.alpha = 0.5f
            }
        }
    }

    /**
     * Disabled so a granted step cannot be requested again. Its border, fill and icons turn to the
     * success colors.
     */
    private fun setGrantedColor(view: ViewGroup?) {
        view?.isEnabled = false

        setupStepContainerColors(
            view,
            R.color.success,
            R.color.success_bg
        )

        // Images whose contentDescription contains "Step" are made invisible but keep their space.
        // Other images stay visible with the success tint.
        view?.let {
            it.children.forEach { child ->
                if(child is ImageView && child.contentDescription?.contains("Step") == true) {
                    child.isInvisible = true
                }
            }
        }
    }

    private fun setImageTintColor(image: ImageView, @ColorRes colorRes: Int) {
        val grantedColor = ContextCompat.getColor(requireContext(), colorRes)

        // Mutating gives this view its own drawable state, so the tint does not spread to other
        // views that load the same resource.
        val drawable = image.drawable.mutate()

        DrawableCompat.wrap(drawable).also {
            DrawableCompat.setTint(it, grantedColor)
            // SRC_IN keeps the drawable's shape (its alpha) but replaces its colors with the tint.
            DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Re-enabled so a tap asks for the permission. Children go back to full alpha with a neutral
     * stroke and the main background fill.
     */
    private fun setNotGrantedColor(view: ViewGroup?) {
        setupStepContainerColors(
            view,
            R.color.toggleBackgroundColor,
            R.color.backgroundColorMain
        )

        view?.isEnabled = true
    }

    /**
     * Both branches set all three properties, so the button never keeps the styling of a previous
     * state.
     */
    private fun setupActionButton(enable: Boolean) {
        val buttonDrawableResId: Int
        val buttonTextColorResId: Int

        if(enable) {
            binding?.mainActionButton?.isEnabled = true
            buttonDrawableResId = R.drawable.orange_rounded_button
            buttonTextColorResId = R.color.brandedButtonTextColor
        } else {
            binding?.mainActionButton?.isEnabled = false
            buttonDrawableResId = R.drawable.disabled_button
            buttonTextColorResId = R.color.disabled_button_text_color
        }

        (ContextCompat.getDrawable(requireContext(), buttonDrawableResId)?.mutate() as GradientDrawable).let {
            binding?.mainActionButton?.background = it
        }

        ContextCompat.getColor(requireContext(), buttonTextColorResId).let {
            binding?.mainActionButton?.setTextColor(it)
        }
    }

    private fun setupListeners() {
        binding?.cancelButton?.setOnClickListener {
            close()
        }

        binding?.linkContainer?.setOnClickListener {
            // Opens the explanation screen with the up-down animation, but only when the host is
            // MainActivity.
            val fragment = PermissionsExplanationFragment()
            (requireActivity() as? MainActivity)?.replaceFragment(
                R.id.coordinatorLayout,
                fragment,
                "PermissionsExplanationFragment",
                "PermissionsExplanationFragment",
                CustomAnimation.UP_DOWN
            )
        }

        binding?.mainActionButton?.setOnClickListener {
            // Saves the notifications preference, starts the checker service on the application
            // context, then leaves the screen.
            MainApplication.instance?.settingsManager?.updateShowUntrustedNetworkNotificationsPref(
                true
            )
            MainApplication.instance?.let { it1 ->
                UntrustedNetworkCheckerService.start(
                    it1.applicationContext, false
                )
            }
            close()
        }

        // Each step container asks for its own permission. Clicks only fire while setupViews has
        // left that container enabled.
        binding?.step1Container?.setOnClickListener {
            PermissionsManager.checkAndAskForPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS,
                true
            )
        }

        binding?.step2Container?.setOnClickListener {
            PermissionsManager.checkAndAskForPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
                true
            )
        }

        binding?.step3Container?.setOnClickListener {
            PermissionsManager.checkAndAskForPermission(
                this,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                true
            )
        }
    }

    /**
     * Every child goes back to full alpha and each image is tinted with the stroke color. The
     * background is a new mutated copy of permission_bordered_view_disabled, restyled with the
     * stroke_width dimension and the given colors. Granted gives success over success_bg, and not
     * granted gives toggleBackgroundColor over backgroundColorMain.
     */
    private fun setupStepContainerColors(
        viewGroup: ViewGroup?,
        @ColorRes strokeColorRes: Int,
        @ColorRes fillColorRes: Int
    ) {
        viewGroup?.children?.forEach { child ->
            if (child is ImageView) {
                child.visibility = View.VISIBLE
                setImageTintColor(child, strokeColorRes)
            }

            child.alpha = 1f
        }

        val strokeColor = ContextCompat.getColor(requireContext(), strokeColorRes)
        val fillColor = ContextCompat.getColor(requireContext(), fillColorRes)

        (ContextCompat.getDrawable(
            requireContext(),
            R.drawable.permission_bordered_view_disabled
        )?.mutate() as GradientDrawable).also {
            it.setStroke(resources.getDimensionPixelSize(R.dimen.stroke_width), strokeColor)
            it.setColor(fillColor)

            viewGroup?.background = it
        }
    }

    private fun setupViews() {
        // The alpha of 127 below is 127/255, about 50% opacity.
        val successColor = ContextCompat.getColor(requireContext(), R.color.success)
        // half-transparent variant of the toggle background color
        val disabledColor = ColorUtils.setAlphaComponent(
            ContextCompat.getColor(requireContext(), R.color.toggleBackgroundColor),
            127
        )

        // Both connectors are reset to the faded color first, and the granted branches then
        // overwrite them. Without the reset, a connector would stay green after its permission was
        // revoked.
        binding?.connectionView1?.setBackgroundColor(disabledColor)
        binding?.connectionView2?.setBackgroundColor(disabledColor)

        val context = MainApplication.applicationContext()

        // All three checks must pass; fine location is not checked on its own here. For example,
        // notifications and background location granted but system location services off leaves
        // the button disabled.
        setupActionButton(
            PermissionsManager.isNotificationsPermissionGranted()
                    && PermissionsManager.isBackgroundLocationPermissionGranted(context)
                    && PermissionsManager.isSystemLocationServicesEnabled(context)
        )

        // When this check is false, the third step and its connector are removed from the layout
        // and take no space.
        if (!PermissionsManager.hasBackgroundLocationPermission()) {
            binding?.connectionView2?.isGone = true
            binding?.step3Container?.isGone = true
        }

        // The checks cascade. For example, with notifications granted and fine location not
        // granted, step 1 shows granted with a green connector 1, step 2 is clickable, step 3 is
        // disabled and connector 2 stays faded.
        if (PermissionsManager.isNotificationsPermissionGranted()) {
            setGrantedColor(binding?.step1Container)
            binding?.connectionView1?.setBackgroundColor(successColor)

            val isFineLocationPermissionGranted = PermissionsManager.isFineLocationPermissionGranted(context)
            if (isFineLocationPermissionGranted) {
                setGrantedColor(binding?.step2Container)
                binding?.connectionView2?.setBackgroundColor(successColor)

                if (PermissionsManager.isBackgroundLocationPermissionGranted(context)) {
                    setGrantedColor(binding?.step3Container)
                } else {
                    setNotGrantedColor(binding?.step3Container)
                }
            } else {
                setNotGrantedColor(binding?.step2Container)
                setDisabledColor(binding?.step3Container)
            }
        } else {
            setNotGrantedColor(binding?.step1Container)
            setDisabledColor(binding?.step2Container)
            setDisabledColor(binding?.step3Container)
        }
    }

    private fun unregisterGpsReceiver() {
        if (!isGpsReceiverRegistered) return
        // The flag is cleared before the system call, so a second call returns at the guard.
        isGpsReceiverRegistered = false
        MainApplication.applicationContext().unregisterReceiver(gpsReceiver)
    }
}
