/*
 * Shows a settings screen with an on/off switch and badges counting the selected apps and
 * hostnames/IPs, all read from SettingsManager, and opens sub-screens that edit those lists.
 * Toggling the switch stores the preference and sets configModified. A result posted under
 * SPLIT_TUNNELING_UPDATED_KEY reloads the data and may also set it. checkIsReconnectNeeded shows
 * an update notification when that flag is set and the VPN is connected, then clears the flag.
 * Back navigation publishes an empty result under VALUE_SPLIT_TUNNELING_UPDATED_KEY before popping
 * the back stack.
 */
package com.evroria.vpn.fragments.settings.bririra

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.evroria.vpn.MainActivity
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.consumer.CustomAnimation
import com.evroria.vpn.consumer.SettingsManager
import com.evroria.vpn.databinding.FragmentSettingsBririRaBinding
import com.evroria.vpn.fragments.settings.UpdateSettingsNotificationFragment

class SettingsBririRaFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses safe calls, so work done
     * after the view is gone does nothing.
     */
    private var binding: FragmentSettingsBririRaBinding? = null
    private lateinit var mSettingsManager: SettingsManager

    /**
     * Cleared only when the notification is shown, so a change made while disconnected stays
     * pending until a later check finds the VPN connected.
     */
    private var configModified = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSettingsBririRaBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment instance can outlive its view, so an existing manager is kept when the view
        // is recreated.
        if (!::mSettingsManager.isInitialized) {
            mSettingsManager = SettingsManager(activity)
        }

        // setupData runs before the switch listener is attached, so setting the initial checked
        // state does not count as a user change.
        setupData()
        setOnClickListeners()
        setupOnBackPressedHandler()

        // Bound to viewLifecycleOwner, so the listener is removed with the view; setupData
        // refreshes the badges after a sub-screen returns.
        parentFragmentManager.setFragmentResultListener(
            SPLIT_TUNNELING_UPDATED_KEY,
            viewLifecycleOwner
        ) { _: String?, bundle: Bundle ->
            setupData()

            val isConfigChanged = bundle.getBoolean("isConfigChanged", false)
            // A reported change counts only while the feature is on; for example, isConfigChanged
            // true with the preference false leaves the flag untouched.
            if (isConfigChanged && mSettingsManager.getBririRaPref()) {
                configModified = true
            }

            checkIsReconnectNeeded()
        }
    }

    private fun setupData() {
        // Hostname split tunneling is hidden below Android 13
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            binding?.hostnamesContainer?.visibility = View.GONE
        }

        setupSwitcherLayout(binding?.bririRaSwitch, mSettingsManager.getBririRaPref())

        val appsCount = mSettingsManager.getBririRaAppsList().size
        // The badge is hidden for an empty list; three apps show "3".
        if (appsCount != 0) {
            binding?.selectedAppsCount?.visibility = View.VISIBLE
            binding?.selectedAppsCount?.text = appsCount.toString()
        } else {
            binding?.selectedAppsCount?.visibility = View.GONE
        }

        val hostnamesCount = mSettingsManager.getBririRaHostnamesIPsList().size
        if (hostnamesCount != 0) {
            binding?.selectedHostnamesCount?.visibility = View.VISIBLE
            binding?.selectedHostnamesCount?.text = hostnamesCount.toString()
        } else {
            binding?.selectedHostnamesCount?.visibility = View.GONE
        }
    }

    private fun setupOnBackPressedHandler() {
        // Enabled from the start and tied to the view lifecycle, so system back takes the same
        // path as the on-screen arrow.
        val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    private fun setOnClickListeners() {
        binding?.backArrowContainer?.backArrow?.setOnClickListener {
            handleBackPress()
        }
        binding?.appsContainer?.setOnClickListener {
            showAppsList()
        }
        binding?.hostnamesContainer?.setOnClickListener {
            showHostnamesContainer()
        }
        // Order matters: the preference is saved before the check, so the notification reflects
        // the stored state.
        binding?.bririRaSwitch?.setOnCheckedChangeListener { _, isChecked ->
            configModified = true
            setupSwitcherLayout(binding?.bririRaSwitch, isChecked)
            mSettingsManager.updateBririRaPref(isChecked)
            checkIsReconnectNeeded()
        }
    }

    /**
     * Starts from the grey track and white thumb; only a checked state switches to orange and
     * calls setChecked, and an unchecked call leaves the checked state as it is.
     */
    private fun setupSwitcherLayout(switcher: SwitchCompat?, isChecked: Boolean) {
        var trackColor: ColorStateList? =
            ContextCompat.getColorStateList(requireContext(), R.color.backgroundColorSecondary)
        var thumbColor: ColorStateList? = ContextCompat.getColorStateList(requireContext(), R.color.white_100)

        if (isChecked) {
            switcher?.setChecked(true)
            trackColor = ContextCompat.getColorStateList(requireContext(), R.color.orangeAlpha38)
            thumbColor = ContextCompat.getColorStateList(requireContext(), R.color.orange)
        }
        switcher?.trackTintList = trackColor
        switcher?.thumbTintList = thumbColor
    }

    private fun checkIsReconnectNeeded() {
        if (configModified &&
            MainApplication.instance?.vpnSdk?.isConnected() == true
        ) {
            // Cleared before showing, so one batch of changes yields one notification.
            configModified = false
            showUpdateSettingsNotification()
        }
    }

    private fun showUpdateSettingsNotification() {
        val notificationFragment = UpdateSettingsNotificationFragment()
        (requireActivity() as? MainActivity)?.replaceFragment(
            R.id.coordinatorLayout,
            notificationFragment,
            "UpdateSettingsNotificationFragment",
            "UpdateSettingsNotificationFragment",
            CustomAnimation.UP_DOWN
        )
    }

    private fun handleBackPress() {
        // Sent with an empty bundle, so a listener only learns that the screen closed.
        setFragmentResult(VALUE_SPLIT_TUNNELING_UPDATED_KEY, bundleOf())
        parentFragmentManager.popBackStack()
    }

    private fun showAppsList() {
        (activity as? MainActivity)?.replaceFragment(
            R.id.coordinatorLayout,
            SettingsBririRaAppsFragment(),
            "BririRaAppsFragment",
            "BririRaAppsFragment",
            CustomAnimation.UP_DOWN
        )
    }

    private fun showHostnamesContainer() {
        (activity as? MainActivity)?.replaceFragment(
            R.id.coordinatorLayout,
            SettingsBririRaDomainsFragment(),
            "SettingsBririRaDomainsFragment"
        )
    }

    companion object {
        /**
         * This fragment listens on this key for results from its sub-screens; it posts its own
         * result under VALUE_SPLIT_TUNNELING_UPDATED_KEY.
         */
        const val SPLIT_TUNNELING_UPDATED_KEY: String = "SPLIT_TUNNELING_UPDATED_KEY"
        const val VALUE_SPLIT_TUNNELING_UPDATED_KEY: String = "VALUE_SPLIT_TUNNELING_UPDATED_KEY"
    }
}
