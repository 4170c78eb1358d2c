/*
 * Lets the user choose a VPN protocol (WireGuard, IKEv2, or OpenVPN over UDP or TCP) and shows the
 * saved TCP and UDP port numbers. Each protocol click handler passes its change through
 * presentDisconnectWarningDialogIfNeeded, which writes to SettingsManager only when the VPN is not
 * connected. The checked state comes from SettingsManager in onViewCreated and again after a
 * blocked change. Port labels refresh on every resume and on each back stack change while resumed,
 * so ports edited on the pushed ports screen appear on return.
 */
package com.evroria.vpn.fragments.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cyvano.vpn.sdk.model.VpnProtocolOptions
import com.evroria.vpn.MainActivity
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.consumer.ProtocolPref
import com.evroria.vpn.consumer.SettingsManager
import com.evroria.vpn.databinding.FragmentSettingsNetworkBinding
import com.evroria.vpn.domain.model.VpnProtocol
import kotlinx.coroutines.DelicateCoroutinesApi

@DelicateCoroutinesApi
class SettingsNetworkScreenFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every access uses safe calls, so a
     * callback that arrives after the view is gone does nothing.
     */
    var binding: FragmentSettingsNetworkBinding? = null
    /**
     * Must be set before readSavedProtocol or setupSavedPorts runs. onViewCreated sets it, and
     * that comes before onResume.
     */
    lateinit var mSettingsManager: SettingsManager

    /**
     * Only disconnects; the protocol the user tapped is not applied afterwards, so they must
     * select it again once disconnected. The disconnect result is subscribed with null callbacks
     * and is not handled here.
     */
    private val disconnectWarningDialogListener = DialogInterface.OnClickListener { _, _ ->
        MainApplication.instance?.vpnSdk?.disconnect()?.subscribe(null, null)
    }

    /**
     * Added in onResume and removed in onPause, so getString in setupSavedPorts only runs while
     * the fragment is resumed and attached.
     */
    private val backStackChangeListener = FragmentManager.OnBackStackChangedListener {
        setupSavedPorts()
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = FragmentSettingsNetworkBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, which can be destroyed while the fragment instance lives on
        // in the back stack.
        this.binding = null
    }

    override fun onPause() {
        super.onPause()
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(backStackChangeListener)
    }

    override fun onResume() {
        super.onResume()
        setupSavedPorts()
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(backStackChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps an instance that was assigned before the view was created, and keeps the existing
        // one when the view is recreated.
        if (!::mSettingsManager.isInitialized) {
            mSettingsManager = SettingsManager(this.activity)
        }
        initListeners()
        readSavedProtocol()
    }

    private fun initListeners() {
        // The radio is checked inside the action, so a blocked change leaves the saved selection
        // shown rather than the tapped one.
        binding?.protocolWireguard?.setOnClickListener {
            presentDisconnectWarningDialogIfNeeded {
                binding?.protocolWireguard?.isChecked = true
                mSettingsManager.updateVPNProtocolPref(VpnProtocol.WIREGUARD)
            }
        }
        binding?.protocolIkev2?.setOnClickListener {
            presentDisconnectWarningDialogIfNeeded {
                binding?.protocolIkev2?.isChecked = true
                mSettingsManager.updateVPNProtocolPref(VpnProtocol.IKEV2)
            }
        }
        binding?.protocolOpenVPNUDP?.setOnClickListener {
            presentDisconnectWarningDialogIfNeeded {
                binding?.protocolOpenVPNUDP?.isChecked = true
                // The OpenVPN entries store the protocol and the UDP/TCP transport separately, and
                // readSavedProtocol reads both to pick a radio.
                mSettingsManager.updateVPNProtocolPref(VpnProtocol.OPENVPN)
                mSettingsManager.updateProtocolPref(ProtocolPref(ProtocolPref.UDP))
            }
        }
        binding?.protocolOpenVPNTCP?.setOnClickListener {
            presentDisconnectWarningDialogIfNeeded {
                binding?.protocolOpenVPNTCP?.isChecked = true
                mSettingsManager.updateVPNProtocolPref(VpnProtocol.OPENVPN)
                mSettingsManager.updateProtocolPref(ProtocolPref(ProtocolPref.TCP))
            }
        }
        // Tapping the label behaves the same as tapping its radio button.
        binding?.wireguardProtocolText?.setOnClickListener {
            presentDisconnectWarningDialogIfNeeded {
                binding?.protocolWireguard?.isChecked = true
                mSettingsManager.updateVPNProtocolPref(VpnProtocol.WIREGUARD)
            }
        }
        binding?.ikev2ProtocolText?.setOnClickListener {
            presentDisconnectWarningDialogIfNeeded {
                binding?.protocolIkev2?.isChecked = true
                mSettingsManager.updateVPNProtocolPref(VpnProtocol.IKEV2)
            }
        }
        // Unlike the radio, the container also opens the TCP ports screen, but only when the
        // change is allowed.
        binding?.containerOpenVPNTCP?.setOnClickListener {
            presentDisconnectWarningDialogIfNeeded {
                binding?.protocolOpenVPNTCP?.isChecked = true
                mSettingsManager.updateVPNProtocolPref(VpnProtocol.OPENVPN)
                mSettingsManager.updateProtocolPref(ProtocolPref(ProtocolPref.TCP))
                (activity as? MainActivity)?.replaceFragment(
                    R.id.coordinatorLayout,
                    SettingsPortsScreenFragment(VpnProtocolOptions.PROTOCOL_TCP),
                    "settingsProtocolsScreenFragment"
                )
            }
        }

        binding?.containerOpenVPNUDP?.setOnClickListener {
            presentDisconnectWarningDialogIfNeeded {
                binding?.protocolOpenVPNUDP?.isChecked = true
                mSettingsManager.updateVPNProtocolPref(VpnProtocol.OPENVPN)
                mSettingsManager.updateProtocolPref(ProtocolPref(ProtocolPref.UDP))
                (this.activity as? MainActivity)?.replaceFragment(
                    R.id.coordinatorLayout,
                    SettingsPortsScreenFragment(VpnProtocolOptions.PROTOCOL_UDP),
                    "settingsProtocolsScreenFragment"
                )
            }
        }
        // Popping the back stack leaves this screen.
        binding?.backArrowContainer?.backArrow?.setOnClickListener { parentFragmentManager.popBackStack() }
    }

    // While connected, the change is not applied: the saved selection is restored and a disconnect is offered instead.
    private fun presentDisconnectWarningDialogIfNeeded(proceedAction: () -> Unit) {
        // A missing application instance or SDK counts as disconnected, so the change is applied.
        val isVPNActive = MainApplication.instance?.vpnSdk?.isConnected() ?: false
        if (isVPNActive) {
            readSavedProtocol()
            // No dialog is shown when the fragment is detached, and the tap then has no visible
            // effect.
            context?.let {
                AlertDialog.Builder(it, R.style.AlertDialogTheme)
                    .setMessage(R.string.settings_disconnect_alert_message)
                    .setTitle(R.string.settings_disconnect_alert_title)
                    .setPositiveButton(
                        R.string.settings_disconnect_alert_positive,
                        disconnectWarningDialogListener
                    )
                    .setNegativeButton(R.string.settings_disconnect_alert_negative, null)
                    .create()
                    .show()
            }
        } else {
            proceedAction()
        }
    }

    private fun readSavedProtocol() {
        // The else branch covers OpenVPN and any other value. For example, OPENVPN with a TCP
        // transport pref checks the TCP radio, and any pref other than UDP falls back to TCP.
        when (mSettingsManager.vpnProtocolPref) {
            VpnProtocol.WIREGUARD -> {
                binding?.protocolWireguard?.isChecked = true
            }
            VpnProtocol.IKEV2 -> {
                binding?.protocolIkev2?.isChecked = true
            }
            else ->
                if (mSettingsManager.protocolPref.protocolPref == ProtocolPref.UDP) {
                    binding?.protocolOpenVPNUDP?.isChecked = true
                } else {
                    binding?.protocolOpenVPNTCP?.isChecked = true
                }
        }
    }

    private fun setupSavedPorts() {
        // Fills the shared template with each saved port. getString throws if the fragment is not
        // attached, which the onResume and listener timing avoids.
        val savedTCPPort = getString(
            R.string.protocol_port_template,
            mSettingsManager.tcpPortNumber
        )
        val savedUDPPort = getString(
            R.string.protocol_port_template,
            mSettingsManager.udpPortNumber
        )
        binding?.tcpPortText?.text = savedTCPPort
        binding?.udpPortText?.text = savedUDPPort
    }
}
