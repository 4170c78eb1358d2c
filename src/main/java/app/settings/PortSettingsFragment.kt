/*
 * Shows the port choices for one OpenVPN transport, UDP or TCP as given to the constructor, along
 * with a scramble switch for that transport. The ports come from the SDK for the current scramble
 * flag and are shown as radio buttons. The chosen port is saved per transport. Toggling the switch
 * saves the flag and then rebuilds both the switch tint and the port list.
 */
package app.settings

import app.rx.toSingle
import app.ui.binding.SettingsBinding
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.cyvano.vpn.sdk.model.VpnConnectionProtocolOptions
import com.cyvano.vpn.sdk.model.VpnProtocolOptions
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.consumer.SettingsStore
import t2.k_2

class PortSettingsFragment (private val protocol: VpnProtocolOptions) : Fragment() {

    private var binding: SettingsBinding? = null
    private lateinit var mSettingsManager: SettingsStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SettingsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Clearing the binding here makes every later binding?. access do nothing instead of reaching
     * a view that has been torn down.
     */
    override fun G0() {
        super.G0()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lateinit store is created only once, so it is kept across view recreation instead of
        // being rebuilt each time.
        if (!::mSettingsManager.isInitialized) {
            mSettingsManager = SettingsStore(s())
        }

        val title = when (protocol) {
            VpnProtocolOptions.PROTOCOL_UDP -> {
                getString(R.string.protocol_ovpn_udp_title)
            }
            VpnProtocolOptions.PROTOCOL_TCP -> {
                getString(R.string.protocol_ovpn_tcp_title)
            }
        }
        binding?.subtitleText?.text = title

        // The tint step runs first because it also sets the switch to checked from the stored
        // flag. Listeners are attached last.
        updateSwitchTint()
        populatePorts()
        setupListeners()
    }

    private fun setupListeners() {
        binding?.headerBinding?.button?.setOnClickListener { onPrimaryClick() }
        binding?.toggleSwitch?.setOnClickListener { onSwitchToggled() }
    }

    private fun onPrimaryClick() {
        N().V0()
    }

    /**
     * The click listener runs after the switch has flipped, so isChecked is already the new value.
     * It is written through the application-wide store, while the refresh below reads from
     * mSettingsManager.
     */
    private fun onSwitchToggled() {
        val settingsStore = MainApplication.getInstance()?.settingsStore
        if (protocol == VpnProtocolOptions.PROTOCOL_UDP) {
            settingsStore?.setUdpScrambled(binding?.toggleSwitch?.isChecked ?: false)
        } else {
            settingsStore?.setTcpScrambled(binding?.toggleSwitch?.isChecked ?: false)
        }
        updateSwitchTint()
        populatePorts()
    }

    private fun populatePorts() {
        val selectedPort = if (protocol == VpnProtocolOptions.PROTOCOL_UDP) {
            mSettingsManager.udpPort
        } else {
            mSettingsManager.tcpPort
        }

        val isScrambled = if (protocol == VpnProtocolOptions.PROTOCOL_UDP) {
            mSettingsManager.isUdpScrambled
        } else {
            mSettingsManager.isTcpScrambled
        }

        // Blocks until the SDK has delivered the available ports
        val ports = MainApplication.getInstance()
            ?.vpnSdk
            ?.q(protocol,
                VpnConnectionProtocolOptions.OPENVPN,
                isScrambled)
            ?.toSingle()
            ?.g {
                k_2.l(it)
            }
            ?.n {
                it.a()
            }
            ?.z()
            ?.b()

        binding?.optionGroup?.run {
            // This method runs again on every toggle, so earlier buttons are removed before the
            // list is rebuilt.
            removeAllViews()

            ports?.forEach { port ->
                val intValue = port.toInt()
                addView(RadioButton(C1()).apply {
                    text = intValue.toString()
                    // Each button gets a fresh id so the group can report which one is checked.
                    // The tag holds the port text so that findViewWithTag can find it below.
                    id = View.generateViewId()
                    tag = intValue.toString()
                    setTextColor(ContextCompat.getColor(C1(), R.color.white))
                    typeface = ResourcesCompat.getFont(C1(), R.font.lato_regular)
                    textSize = 16f
                    setPadding(
                        T().getDimensionPixelSize(R.dimen.radio_padding_start),
                        T().getDimensionPixelSize(R.dimen.radio_padding_top),
                        0,
                        T().getDimensionPixelSize(R.dimen.radio_padding_bottom)
                    )
                    buttonTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(C1(), R.color.colorAccent)
                    )
                })
            }

            // When nothing is checked, checkedRadioButtonId is NO_ID and findViewById returns
            // null, so this step is skipped.
            findViewById<RadioButton>(checkedRadioButtonId)?.apply {
                isChecked = false
            }

            // Stored port not offered: fall back to the first one and store it
            findViewWithTag<RadioButton>(selectedPort.toString())?.apply {
                isChecked = true
            } ?: run {
                // Suppose the stored port is 53 and the options are 1194 and 443. The tag lookup
                // fails, so 1194 is checked and saved. With no options at all, getChildAt returns
                // null and nothing is checked or stored.
                val firstOption = getChildAt(0) as? RadioButton
                firstOption?.let {
                    check(it.id)
                    savePort((it.tag as String).toInt())
                }
            }

            // On the first build this listener is attached after the initial check, so that check
            // does not fire it. The port is parsed from the button text, which matches its tag.
            setOnCheckedChangeListener { _, checkedId ->
                val checkedOption = findViewById<RadioButton>(checkedId)
                savePort(checkedOption?.text.toString().toInt())
            }
        }
    }

    /**
     * Writes the port to the setter for this fragment's transport, UDP or TCP.
     */
    private fun savePort(portToSet: Int) {
        if (protocol == VpnProtocolOptions.PROTOCOL_UDP) {
            mSettingsManager.setUdpPort(portToSet)
        } else {
            mSettingsManager.setTcpPort(portToSet)
        }
    }

    /**
     * Default tints are used unless the flag is set. This method only ever checks the switch and
     * never unchecks it.
     */
    private fun updateSwitchTint() {
        var trackTintList = ContextCompat.getColorStateList(
            C1(), R.color.switch_track_tint_default)
        var thumbTintList = ContextCompat.getColorStateList(
            C1(), R.color.switch_thumb_tint_default)

        val isScrambled = if (protocol == VpnProtocolOptions.PROTOCOL_UDP) {
            mSettingsManager.isUdpScrambled
        } else {
            mSettingsManager.isTcpScrambled
        }
        if (isScrambled) {
            binding?.toggleSwitch?.isChecked = true
            trackTintList = ContextCompat.getColorStateList(
                C1(), R.color.green_green)
            thumbTintList = ContextCompat.getColorStateList(
                C1(), R.color.toggle_pressed)
        }

        binding?.toggleSwitch?.trackTintList = trackTintList
        binding?.toggleSwitch?.thumbTintList = thumbTintList
    }
}
