/*
 * Shows the ports offered for one VPN protocol (TCP or UDP) as radio buttons and saves the chosen
 * port and the scramble flag for that protocol. The protocol comes from the fragment arguments,
 * and every read and write is routed to the UDP or the TCP preferences. When the view is created,
 * the switch is styled from the saved scramble flag and the port list is fetched from the VPN SDK
 * with that flag. The list then becomes one radio button per port, preselecting the saved port or
 * the first one. Toggling the switch stores the new flag and fetches the list again, and
 * destroying the view cancels any pending fetch.
 */
package com.evroria.vpn.fragments.settings

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cyvano.vpn.sdk.callback.ICallback
import com.cyvano.vpn.sdk.model.VpnConnectionProtocolOptions
import com.cyvano.vpn.sdk.model.VpnPortOptions
import com.cyvano.vpn.sdk.model.VpnProtocolOptions
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.consumer.SettingsManager
import com.evroria.vpn.databinding.FragmentSettingsPortsBinding
import com.evroria.vpn.util.toSingle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SettingsPortsScreenFragment() : Fragment() {

    // Kept in the arguments, so a fragment the system recreates shows the same protocol.
    constructor(protocol: VpnProtocolOptions) : this() {
        arguments = bundleOf("protocol" to protocol)
    }

    /**
     * Read from the arguments on every access rather than cached, so it needs the bundle set by
     * the secondary constructor, or requireArguments throws.
     */
    private val protocol get() = requireArguments().getSerializable("protocol") as VpnProtocolOptions

    /**
     * Non-null only between onCreateView and onDestroyView; every view access goes through the
     * nullable getter, so it does nothing once the view is gone.
     */
    private var _binding: FragmentSettingsPortsBinding? = null
    private val binding get() = _binding
    private lateinit var mSettingsManager: SettingsManager
    /**
     * Holds the single pending port fetch, so a new fetch or view destruction can cancel it.
     */
    private var portsDisposable: Disposable? = null

    /**
     * The saved port and scramble flag are both taken from the preferences of the shown protocol.
     * The port is kept as a string to match the button tags.
     */
    private fun createPortsList() {

        val udpPort = mSettingsManager.getUDPPortNumber()
        val udpScramble = mSettingsManager.getUDPScramblePref()
        var prt = udpPort.toString()
        val scramble: Boolean
        if (protocol == VpnProtocolOptions.PROTOCOL_UDP) {
            scramble = udpScramble
        } else {
            prt = mSettingsManager.getTCPPortNumber().toString()
            val tcpScramble = mSettingsManager.getTCPScramblePref()
            scramble = tcpScramble
        }

        // If the application or its SDK is null, this stays null and no fetch or button rebuild
        // happens. Otherwise the SDK callback is turned into a Single that emits the bare port
        // numbers as one list.
        val portsSingle = MainApplication.instance?.vpnSdk
            ?.fetchAvailableVpnPortOptions(
                protocol,
                VpnConnectionProtocolOptions.OPENVPN,
                scramble
            )
            ?.let { it as ICallback<List<VpnPortOptions>> }
            ?.toSingle()
            ?.flatMapObservable { portOptions ->
                Observable.fromIterable(portOptions)
            }
            ?.map { port -> port.port }
            ?.toList()

        // The SDK's port list is fetched off the main thread and buttons are built only once it
        // arrives, so the saved-port lookup below sees every offered port.
        portsDisposable?.dispose()
        // An error is ignored, so a failed fetch leaves the current buttons as they are.
        portsDisposable = portsSingle
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ ports -> showPorts(ports, prt) }, { })
    }

    /**
     * Rebuilds the group from scratch on each fetch. Each button's tag and text are the port as a
     * string, which the lookups and the change listener below rely on.
     */
    private fun showPorts(ports: List<Int>?, prt: String) {
        val radioGroup = binding?.radioGroup

        radioGroup?.removeAllViews()
        if (ports != null) {
            for (port in ports) {

                val radioButton = RadioButton(requireContext()).apply {
                    text = port.toString()
                    id = View.generateViewId()
                    tag = port.toString()
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorSettings))
                    typeface = ResourcesCompat.getFont(requireContext(), R.font.museo_sans_500)
                    textSize = 16f
                    setPadding(
                        resources.getDimensionPixelSize(R.dimen.radio_button_padding_start),
                        resources.getDimensionPixelSize(R.dimen.radio_button_padding_top),
                        0,
                        resources.getDimensionPixelSize(R.dimen.radio_button_padding_bottom),
                    )
                    buttonTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.brandedButtonBackgroundColor
                        )
                    )
                }

                radioGroup?.addView(radioButton)
            }
        }
        val selectedRadioButtonId = radioGroup?.checkedRadioButtonId
        radioGroup?.findViewById<RadioButton>(selectedRadioButtonId!!)?.isChecked = false
        // Tag lookup matches the saved port by its string form, e.g. saved 1194 selects the button
        // tagged "1194".
        radioGroup?.findViewWithTag<RadioButton>(prt)?.isChecked = true

        // Saved port is not offered: fall back to the first one
        if (radioGroup?.findViewWithTag<RadioButton>(prt) == null) {
            // Example: offered [443, 1194] with saved 53 finds no tag "53", so 443 is checked and
            // written back as the saved port.
            val radioButtonFirst = radioGroup?.getChildAt(0) as? RadioButton
            radioButtonFirst?.let { btn ->
                radioGroup?.check(btn.id)
                val port = btn.tag as String
                saveSelectedPort(port.toInt())
            }
        }

        // Обработчик изменения выбранной RadioButton
        radioGroup?.setOnCheckedChangeListener { _, checkedId ->
            val selectedRadioButton = radioGroup.findViewById<RadioButton>(checkedId)
            // Parses the button text, which is the port number set when the button was built.
            val selectedText = selectedRadioButton?.text.toString()
            saveSelectedPort(selectedText.toInt())
        }
    }

    /**
     * Must run after the view exists. Attaching them is the last step in onViewCreated.
     */
    private fun initListeners() {
        binding?.backArrowContainer?.backArrow?.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // The switch has already flipped when the click arrives, so isChecked is the new value. It
        // is stored through the application's settings manager, and then the switch style and the
        // port list are rebuilt, because the offered ports depend on the flag.
        binding?.scrambleSwitcher?.setOnClickListener {
            val settingsManager = MainApplication.instance?.settingsManager

            if (protocol == VpnProtocolOptions.PROTOCOL_UDP) {
                val scramble = binding?.scrambleSwitcher?.isChecked?:false
                settingsManager?.updateUDPScramblePref(scramble)

            } else {
                val scramble = binding?.scrambleSwitcher?.isChecked?:false
                settingsManager?.updateTCPScramblePref(scramble)
            }
            setupScrambleSwitcher()
            createPortsList()
        }
    }

    /**
     * Used by both the first-button fallback and the change listener, so a selection always lands
     * in the preferences of the shown protocol.
     */
    private fun saveSelectedPort(selectedPortValue: Int) {
        if (protocol == VpnProtocolOptions.PROTOCOL_UDP) {
            mSettingsManager.updateUDPPortPref(selectedPortValue)
        } else {
            mSettingsManager.updateTCPPortPref(selectedPortValue)
        }
    }

    /**
     * Defaults to the neutral track and thumb colors and only switches to orange when the saved
     * flag is on. The switch's checked state is set here only in that case.
     */
    private fun setupScrambleSwitcher() {
        var trackTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.backgroundColorSecondary)
        var buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.white_100)
        val isScramble = if (protocol == VpnProtocolOptions.PROTOCOL_UDP) {
            mSettingsManager.getUDPScramblePref()
        } else {
            mSettingsManager.getTCPScramblePref()
        }

        if (isScramble) {
            binding?.scrambleSwitcher?.isChecked = true
            trackTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.orangeAlpha38)
            buttonTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.orange)
        }
        binding?.scrambleSwitcher?.trackTintList = trackTintList
        binding?.scrambleSwitcher?.thumbTintList = buttonTintList
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSettingsPortsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Disposing first prevents a late SDK response from calling showPorts after the binding is
     * cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        portsDisposable?.dispose()
        portsDisposable = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created once per fragment instance, so a recreated view reuses the same manager.
        if (!::mSettingsManager.isInitialized) {
            mSettingsManager = SettingsManager(activity)
        }

        // Exhaustive over the two protocol values, so adding one to the enum stops this from
        // compiling until a title is given.
        val protocolName = when (protocol) {
            VpnProtocolOptions.PROTOCOL_TCP -> getString(R.string.protocol_vpn_tcp)
            VpnProtocolOptions.PROTOCOL_UDP -> getString(R.string.protocol_vpn_udp)
        }

        binding?.title?.text = protocolName
        // Styling and the port fetch both read the saved preferences, and listeners are attached
        // only after that initial state is applied.
        setupScrambleSwitcher()
        createPortsList()
        initListeners()
    }
}
