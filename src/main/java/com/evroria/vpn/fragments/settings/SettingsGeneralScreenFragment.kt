/*
 * Runs the general settings screen: a two-tab layout whose General tab holds protocol and theme
 * choices and whose Advanced tab holds auto-reconnect, untrusted-network alerts and entries to
 * further settings screens. Each control writes its choice through a SettingsManager at once, and
 * onResume re-reads the stored values so the screen shows changes made on screens pushed above it.
 * Protocol changes go through presentDisconnectWarningDialogIfNeeded, which does not apply them
 * while the VPN is connected. A GPS broadcast receiver, a back-stack listener and a
 * fragment-result listener keep the alert switch, port labels and sub-setting labels current, each
 * tied to the view's lifecycle or to the resumed state.
 */
package com.evroria.vpn.fragments.settings

import android.content.DialogInterface
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cyvano.vpn.sdk.model.VpnProtocolOptions
import com.evroria.vpn.MainActivity
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.UntrustedNetworkCheckerService
import com.evroria.vpn.consumer.ProtocolPref
import com.evroria.vpn.consumer.SettingsManager
import com.evroria.vpn.databinding.FragmentSettingsGeneralBinding
import com.evroria.vpn.domain.model.VpnProtocol
import com.evroria.vpn.fragments.settings.bririra.SettingsBririRaFragment
import com.evroria.vpn.permissions.GpsReceiver
import com.evroria.vpn.permissions.PermissionsManager

class SettingsGeneralScreenFragment : Fragment() {

    /**
     * Tabs of the segmented control; updateUIBasedOnModeSelection maps each one to which
     * containers are shown.
     */
    private enum class SegmentedSelect() {
        GENERAL,
        ADVANCED,
    }

    /**
     * Theme choices keyed by the AppCompatDelegate night-mode value that is stored in settings;
     * AUTO uses -1, the value AppCompat gives MODE_NIGHT_FOLLOW_SYSTEM, so a stored index
     * round-trips through fromInt.
     */
    enum class AppearanceType(val index: Int) {
        AUTO(-1),
        LIGHT(AppCompatDelegate.MODE_NIGHT_NO),
        DARK(AppCompatDelegate.MODE_NIGHT_YES);

        companion object {
            /**
             * Built once per class load; fromInt returns null for any index other than the three,
             * for example 0, and updateCurrentThemeValue then highlights no option.
             */
            private val map = AppearanceType.values().associateBy(AppearanceType::index)
            fun fromInt(type: Int) = map[type]
        }
    }

    /**
     * Created once per fragment instance and kept when the view is recreated; several methods
     * instead read the application's manager through getSettingsManager.
     */
    private lateinit var mSettingsManager: SettingsManager
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through a safe call, so
     * callbacks that arrive after the view is gone change nothing.
     */
    private var binding: FragmentSettingsGeneralBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsGeneralBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared before the receiver is unregistered; onGpsDisabled already
        // tolerates a null binding.
        binding = null
        unregisterGpsReceiver()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the add in onResume, so port labels refresh only while this screen is
        // resumed.
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(backStackChangeListener)
    }

    override fun onResume() {
        super.onResume()

        // Preferences are re-read on every resume, not only at view creation, so values changed on
        // pushed screens such as the port or trusted network screens appear on return.
        updateCurrentThemeValue()

        setupViews()
        setupUntrustedNotificationsSwitch()
        setupSavedPorts()

        requireActivity().supportFragmentManager.addOnBackStackChangedListener(backStackChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Guard keeps the existing manager when the view is recreated for the same fragment
        // instance instead of building a second one.
        if (!::mSettingsManager.isInitialized) {
            mSettingsManager = SettingsManager(activity)
        }

        setupListeners()

        // Registered here and unregistered in onDestroyView, so the receiver lives exactly as long
        // as the view.
        registerGpsReceiver()

        // Another screen posts this key when its value changes; the labels are rebuilt. Scoping to
        // viewLifecycleOwner removes the listener when the view is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "VALUE_SPLIT_TUNNELING_UPDATED_KEY",
            viewLifecycleOwner
        ) { _, _ ->
            setupViews()
        }

        // Every new view starts on the General tab; this call also applies the streaming-mode lock
        // to the protocol rows.
        updateUIBasedOnModeSelection(SegmentedSelect.GENERAL)
        readSavedProtocol()
    }

    /**
     * The positive button only disconnects; the protocol the user tapped is not applied, so it
     * must be tapped again once disconnected.
     */
    private val disconnectWarningDialogListener = DialogInterface.OnClickListener {
            _, _ -> MainApplication.instance?.disconnectVpn()
    }

    /**
     * The isAdded check keeps setupSavedPorts from calling getString on a fragment that is no
     * longer attached.
     */
    private val backStackChangeListener = FragmentManager.OnBackStackChangedListener {
        if (this@SettingsGeneralScreenFragment.isAdded) {
            setupSavedPorts()
        }
    }

    /**
     * Enabling location does nothing here; alerts stay off until the user turns the switch back
     * on.
     */
    private val gpsReceiver = GpsReceiver(object : GpsReceiver.GpsStateListener {
        override fun onGpsEnabled() {
        }

        override fun onGpsDisabled() {
            // Alerts need location services, so losing GPS turns them off: preference and service
            // first, then the switch, whose listener sees false and runs the same disable path
            // again.
            disableUntrustedNetworkNotifications()
            binding?.untrustedNotificationsSwitch?.isChecked = false
            setupUntrustedNotificationsSwitch()
        }
    })

    /**
     * Stores false and stops the checker service; shared by the switch listener and the GPS
     * receiver.
     */
    private fun disableUntrustedNetworkNotifications() {
        mSettingsManager.updateShowUntrustedNetworkNotificationsPref(false)

        MainApplication.instance?.let {
            UntrustedNetworkCheckerService.stop(it.applicationContext)
        }
    }

    /**
     * proceedAction runs only when the VPN is not connected. While connected, the tapped protocol
     * is not stored and a confirmation dialog is shown instead.
     */
    private fun presentDisconnectWarningDialogIfNeeded(proceedAction: () -> Unit) {
        if (MainApplication.instance?.isVpnConnected() == true) {
            // The tap has already checked the new radio button; re-reading the stored protocol
            // puts the check back on the saved one.
            readSavedProtocol()

            context?.let {
                AlertDialog.Builder(it, R.style.AlertDialogTheme)
                    .setMessage(R.string.settings_disconnect_alert_message)
                    .setTitle(R.string.settings_disconnect_alert_title)
                    .setPositiveButton(
                        R.string.settings_disconnect_alert_positive,
                        disconnectWarningDialogListener
                    ).setNegativeButton(R.string.settings_disconnect_alert_negative, null)
                    .create()
                    .show()
            }

        } else {
            proceedAction()
        }
    }

    private fun readSavedProtocol() {
        // WireGuard and IKEv2 map directly; any other value means OpenVPN, whose transport comes
        // from a separate preference. Example: OPENVPN with protocolPref UDP checks the UDP radio.
        when (getSettingsManager()?.vpnProtocolPref) {
            VpnProtocol.WIREGUARD -> binding?.protocolWireguard?.isChecked = true
            VpnProtocol.IKEV2 -> binding?.protocolIkev2?.isChecked = true
            else -> {
                // Any value other than UDP, or no value, shows TCP. This branch also covers a null
                // protocol pref and a missing settings manager.
                if (getSettingsManager()?.getProtocolPref()?.protocolPref == ProtocolPref.UDP) {
                    binding?.protocolOpenVPNUDP?.isChecked = true
                } else binding?.protocolOpenVPNTCP?.isChecked = true
            }
        }
    }

    /*
        Register listener. Catch GPS status change.
     */
    private fun registerGpsReceiver() {
        // Uses the application context, so registration is not tied to the activity; each register
        // needs exactly one unregister, as unregisterReceiver throws for a receiver that is not
        // registered.
        MainApplication.applicationContext().registerReceiver(
            gpsReceiver,
            IntentFilter("android.location.PROVIDERS_CHANGED")
        )
    }

    /**
     * Dims to 40 percent and disables the WireGuard and OpenVPN controls, including the row
     * containers, so tapping the rows that open port screens is blocked as well.
     */
    private fun setProtocolsUserInteraction(isEnabled: Boolean) {
        binding?.let {
            val alpha = if (isEnabled) 1f else 0.4f
            it.protocolWireguard.isEnabled = isEnabled
            it.protocolWireguard.alpha = alpha
            it.wireguardProtocolText.isEnabled = isEnabled
            it.wireguardProtocolText.alpha = alpha
            it.protocolOpenVPNTCP.isEnabled = isEnabled
            it.protocolOpenVPNTCP.alpha = alpha
            it.containerOpenVPNTCP.isEnabled = isEnabled
            it.containerOpenVPNTCP.alpha = alpha
            it.protocolOpenVPNUDP.isEnabled = isEnabled
            it.protocolOpenVPNUDP.alpha = alpha
            it.containerOpenVPNUDP.isEnabled = isEnabled
            it.containerOpenVPNUDP.alpha = alpha
        }
    }

    /**
     * Walks the view tree depth-first and sets isEnabled on the target and every descendant; alpha
     * is left to the caller.
     */
    private fun setUserInteraction(isEnabled: Boolean, target: View) {
        target.isEnabled = isEnabled
        if (target is ViewGroup) {
            for (i in 0 until target.childCount) {
                val childView = target.getChildAt(i)
                setUserInteraction(isEnabled, childView)
            }
        }
    }

    /**
     * Called once per view from onViewCreated, after onCreateView has set the binding, so the also
     * block runs.
     */
    private fun setupListeners() {
        binding?.also { binding ->
            binding.generalSegment.setOnClickListener {
                updateUIBasedOnModeSelection(SegmentedSelect.GENERAL)
            }

            binding.advancedSegment.setOnClickListener {
                updateUIBasedOnModeSelection(SegmentedSelect.ADVANCED)
            }

            binding.backArrowContainer.backArrow.setOnClickListener {
                parentFragmentManager.popBackStack()
            }

            binding.autoReconnectSwitch.setOnCheckedChangeListener { _, isChecked ->
                mSettingsManager.updateAutoReconnectPref(isChecked)
                setupSwitcherLayout(binding.autoReconnectSwitch, mSettingsManager.autoReconnectPref)
            }

            binding.trustedNetworksContainer.setOnClickListener {
                showTrustedNetworksView()
            }

            binding.bririRaContainer.setOnClickListener {
                showBririRaFragment()
            }

            binding.lightThemeImage.setOnClickListener {
                updateSelectedThemeBorder(it)
                updateAppearance(AppearanceType.LIGHT)
            }

            binding.darkThemeImage.setOnClickListener {
                updateSelectedThemeBorder(it)
                updateAppearance(AppearanceType.DARK)
            }

            binding.autoThemeImage.setOnClickListener {
                updateSelectedThemeBorder(it)
                updateAppearance(AppearanceType.AUTO)
            }

            // Each protocol has a radio button and a label that run the same action, so a tap on
            // either selects it.
            binding.protocolWireguard.apply {
                setOnClickListener {
                    presentDisconnectWarningDialogIfNeeded {
                        binding.protocolWireguard.isChecked = true
                        getSettingsManager()?.updateVPNProtocolPref(VpnProtocol.WIREGUARD)
                    }
                }
            }

            binding.protocolIkev2.apply {
                setOnClickListener {
                    presentDisconnectWarningDialogIfNeeded {
                        binding.protocolIkev2.isChecked = true
                        getSettingsManager()?.updateVPNProtocolPref(VpnProtocol.IKEV2)
                    }
                }
            }

            binding.protocolOpenVPNUDP.apply {
                setOnClickListener {
                    presentDisconnectWarningDialogIfNeeded {
                        binding.protocolOpenVPNUDP.isChecked = true
                        // OpenVPN needs both preferences: the protocol family and, next, the
                        // transport that readSavedProtocol checks.
                        getSettingsManager()?.updateVPNProtocolPref(VpnProtocol.OPENVPN)
                        getSettingsManager()?.updateProtocolPref(ProtocolPref(ProtocolPref.UDP))
                    }
                }
            }

            binding.protocolOpenVPNTCP.apply {
                setOnClickListener {
                    presentDisconnectWarningDialogIfNeeded {
                        binding.protocolOpenVPNTCP.isChecked = true
                        getSettingsManager()?.updateVPNProtocolPref(VpnProtocol.OPENVPN)
                        getSettingsManager()?.updateProtocolPref(ProtocolPref(ProtocolPref.TCP))
                    }
                }
            }

            binding.wireguardProtocolText.apply {
                setOnClickListener {
                    presentDisconnectWarningDialogIfNeeded {
                        binding.protocolWireguard.isChecked = true
                        getSettingsManager()?.updateVPNProtocolPref(VpnProtocol.WIREGUARD)
                    }
                }
            }

            binding.ikev2ProtocolText.apply {
                setOnClickListener {
                    presentDisconnectWarningDialogIfNeeded {
                        binding.protocolIkev2.isChecked = true
                        getSettingsManager()?.updateVPNProtocolPref(VpnProtocol.IKEV2)
                    }
                }
            }

            // The TCP row both selects OpenVPN TCP and opens its port screen. The UDP row below does
            // the same for UDP.
            binding.containerOpenVPNTCP.apply {
                setOnClickListener {
                    presentDisconnectWarningDialogIfNeeded {
                        binding.protocolOpenVPNTCP.isChecked = true
                        getSettingsManager()?.updateVPNProtocolPref(VpnProtocol.OPENVPN)
                        // The port screen opens only after the selection is stored; while
                        // connected neither happens, because the whole block is skipped.
                        getSettingsManager()?.updateProtocolPref(ProtocolPref(ProtocolPref.TCP))
                        (activity as? MainActivity)?.replaceFragment(
                            R.id.coordinatorLayout, SettingsPortsScreenFragment(
                                VpnProtocolOptions.PROTOCOL_TCP
                            ),
                            "settingsProtocolsScreenFragment"
                        )
                    }
                }
            }

            binding.containerOpenVPNUDP.apply {
                setOnClickListener {
                    presentDisconnectWarningDialogIfNeeded {
                        binding.protocolOpenVPNUDP.isChecked = true
                        getSettingsManager()?.updateVPNProtocolPref(VpnProtocol.OPENVPN)
                        getSettingsManager()?.updateProtocolPref(ProtocolPref(ProtocolPref.UDP))
                        (activity as? MainActivity)?.replaceFragment(
                            R.id.coordinatorLayout, SettingsPortsScreenFragment(
                                VpnProtocolOptions.PROTOCOL_UDP
                            ),
                            "settingsProtocolsScreenFragment"
                        )
                    }
                }
            }
        }
    }

    private fun setupSavedPorts() {
        // Without an application instance there is nothing to show, so the labels keep their
        // current text.
        val settingsManager = getSettingsManager() ?: return

        // Each label is the shared template filled with the stored port for that transport.
        val tcpPortStr = getString(R.string.protocol_port_template, settingsManager.tcpPortNumber)
        val udpPortStr = getString(R.string.protocol_port_template, settingsManager.udpPortNumber)

        binding?.tcpPortText?.text = tcpPortStr
        binding?.udpPortText?.text = udpPortStr
    }

    /**
     * Unchecked styling is the secondary background track with a white thumb; checked is orange.
     * The switch is only ever set to checked here, never unchecked, so a false argument only
     * restyles.
     */
    private fun setupSwitcherLayout(switcher: SwitchCompat?, isChecked: Boolean) {
        var trackTintList: ColorStateList? =
            ContextCompat.getColorStateList(requireContext(), R.color.backgroundColorSecondary)
        var thumbTintList: ColorStateList? =
            ContextCompat.getColorStateList(requireContext(), R.color.white_100)

        if (isChecked) {
            switcher?.isChecked = true
            trackTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.orangeAlpha38)
            thumbTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.orange)
        }

        switcher?.trackTintList = trackTintList
        switcher?.thumbTintList = thumbTintList
    }

    /*
        Setup untrusted networks observing switcher.
    */
    private fun setupUntrustedNotificationsSwitch() {
        setupSwitcherLayout(binding?.untrustedNotificationsSwitch, mSettingsManager.showUntrustedNetworkNotificationsPref)

        // This runs on every resume, so the listener from the previous resume is dropped before a
        // new one is set.
        binding?.untrustedNotificationsSwitch?.setOnCheckedChangeListener(null)

        binding?.untrustedNotificationsSwitch?.setOnCheckedChangeListener { button, isChecked ->
            val appContext = MainApplication.applicationContext()
            setupSwitcherLayout(binding?.untrustedNotificationsSwitch, isChecked)

            if (isChecked) {
                // Enabling requires all three: notification permission, background location
                // permission and system location services switched on.
                if (PermissionsManager.isNotificationsPermissionGranted() &&
                    PermissionsManager.isBackgroundLocationPermissionGranted(appContext) &&
                    PermissionsManager.isSystemLocationServicesEnabled(appContext)
                ) {
                    mSettingsManager.updateShowUntrustedNetworkNotificationsPref(true)

                    MainApplication.instance?.let {
                        UntrustedNetworkCheckerService.start(it.applicationContext, false)
                    }
                } else {
                    // Unchecking while this listener is attached re-enters it with false, which
                    // stores false and stops the service.
                    button.isChecked = false
                    setupSwitcherLayout(binding?.untrustedNotificationsSwitch, false)
                    // Location services being off is handled first with a settings prompt;
                    // otherwise a permission is missing and the explanation screen is shown.
                    if (!PermissionsManager.isSystemLocationServicesEnabled(appContext)) {
                        context?.let { PermissionsManager.showOpenLocationSettingsAlert(it) }
                    } else {
                        PermissionsManager.showUntrustedNetworkPermissionsExplanationScreen(this)
                    }
                }
            } else {
                disableUntrustedNetworkNotifications()
            }

            // Visibility follows the stored preference, not the switch, so a refused enable keeps
            // the trusted networks entry hidden.
            updateTrustedNetworksVisibility()
        }

        updateTrustedNetworksVisibility()
    }

    /**
     * Fills the Advanced tab from mSettingsManager; runs on each resume and when the fragment
     * result arrives.
     */
    private fun setupViews() {
        binding?.apply {
            setupSwitcherLayout(this.autoReconnectSwitch, mSettingsManager.autoReconnectPref)
            this.untrustedNotificationsSwitch.isChecked = mSettingsManager.showUntrustedNetworkNotificationsPref

            // Label text comes straight from the stored boolean.
            this.bririRaStateText.text = if (mSettingsManager.bririRaPref) "On" else "Off"
        }
    }

    /**
     * Both entry screens replace the content of coordinatorLayout through MainActivity; nothing
     * happens if the host is another activity.
     */
    private fun showBririRaFragment() {
        (activity as? MainActivity)?.replaceFragment(
            R.id.coordinatorLayout, SettingsBririRaFragment(),
            "BririRa"
        )
    }

    private fun showTrustedNetworksView() {
        (activity as? MainActivity)?.replaceFragment(
            R.id.coordinatorLayout,
            SettingsTrustedNetworksFragment(),
            "TrustedNetworks"
        )
    }

    /**
     * The index is stored before the night mode is applied, so the highlight restored by
     * updateCurrentThemeValue matches the mode in force.
     */
    private fun updateAppearance(type: AppearanceType) {
        mSettingsManager.saveCurrentTheme(type.index)
        when (type) {
            AppearanceType.LIGHT -> {
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO
                )
            }
            AppearanceType.DARK -> {
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES
                )
            }
            AppearanceType.AUTO -> {
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                )
            }
        }

    }

    private fun updateCurrentThemeValue() {
        // A null result from fromInt leaves all three borders as they are.
        val type = AppearanceType.fromInt(mSettingsManager.getCurrentThemeIndex().toInt())
        when (type) {
            AppearanceType.LIGHT -> {
                binding?.lightThemeImage?.let {
                    updateSelectedThemeBorder(it)
                }
            }
            AppearanceType.DARK -> {
                binding?.darkThemeImage?.let {
                    updateSelectedThemeBorder(it)
                }
            }
            AppearanceType.AUTO -> {
                binding?.autoThemeImage?.let {
                    updateSelectedThemeBorder(it)
                }
            }
            null -> {}
        }
    }

    /**
     * All three borders are reset before the chosen one is highlighted; the order matters because
     * the chosen view is one of the three.
     */
    private fun updateSelectedThemeBorder(view: View) {
        binding?.lightThemeImage?.setBackgroundResource(R.color.dividerColorAlternative)
        binding?.darkThemeImage?.setBackgroundResource(R.color.dividerColorAlternative)
        binding?.autoThemeImage?.setBackgroundResource(R.color.dividerColorAlternative)
        view.setBackgroundResource(R.color.orange)
    }

    private fun updateTrustedNetworksVisibility() {
        // Shown only while untrusted-network alerts are stored as on.
        binding?.trustedNetworksContainer?.visibility = if (mSettingsManager.showUntrustedNetworkNotificationsPref) View.VISIBLE else View.GONE
    }

    private fun updateUIBasedOnModeSelection(selection: SegmentedSelect) {
        // Colors are resolved from the application context, so this works even before the fragment
        // is attached to an activity.
        val colorInactive = ContextCompat.getColor(
            MainApplication.applicationContext(), R.color.segmented_control_text_color
        )

        val colorActive = ContextCompat.getColor(
            MainApplication.applicationContext(), R.color.fast_vpn_40
        )

        binding?.apply {
            // Both segments are reset to inactive first, so only the selected one ends up
            // highlighted.
            generalSegment.setTextColor(colorInactive)
            advancedSegment.setTextColor(colorInactive)
            generalSegment.background = null
            advancedSegment.background = null
            when (selection) {
                SegmentedSelect.GENERAL -> {
                    generalSegment.setTextColor(colorActive)
                    generalSegment.setBackgroundResource(R.drawable.segmentborder)
                    protocolsContainer.visibility = View.VISIBLE
                    themeContainer.visibility = View.VISIBLE
                    advancedOptionsContainer.visibility = View.GONE
                }
                SegmentedSelect.ADVANCED -> {
                    advancedSegment.setTextColor(colorActive)
                    advancedSegment.setBackgroundResource(R.drawable.segmentborder)
                    protocolsContainer.visibility = View.GONE
                    themeContainer.visibility = View.GONE
                    advancedOptionsContainer.visibility = View.VISIBLE
                }
            }
            // The streaming lock is checked again on every tab change: it hides nothing but
            // disables and dims the advanced settings and the protocol rows.
            if (isStreamingMode()) {
                streamingLimitationContainer.visibility = View.VISIBLE
                setUserInteraction(false, advancedSettingsContainer)
                advancedSettingsContainer.alpha = 0.4f
                setProtocolsUserInteraction(false)
            } else {
                streamingLimitationContainer.visibility = View.GONE
                setUserInteraction(true, advancedSettingsContainer)
                advancedSettingsContainer.alpha = 1.0f
                setProtocolsUserInteraction(true)
            }
        }
    }

    /**
     * Null when the application instance is not set; callers then skip their work.
     */
    private fun getSettingsManager(): SettingsManager? {
        return MainApplication.instance?.settingsManager
    }

    private fun isStreamingMode(): Boolean {
        // A missing manager counts as not streaming, so controls stay enabled.
        return getSettingsManager()?.streamingModePref ?: false
    }

    /**
     * Must run only after registerGpsReceiver; the pairing of onViewCreated and onDestroyView
     * keeps that order.
     */
    private fun unregisterGpsReceiver() = MainApplication.applicationContext().unregisterReceiver(gpsReceiver)
}
