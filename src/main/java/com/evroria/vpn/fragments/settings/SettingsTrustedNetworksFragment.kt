/*
 * Shows and edits the saved list of trusted Wi-Fi names kept by SettingsManager.
 * ConnectivityLiveData updates and GPS provider changes both go into setupScreen, which works out
 * whether the current Wi-Fi can be offered for adding and then rebuilds the list through
 * loadWiFiList. Adding or deleting edits mTrustedNetworks, writes it back as a set and reloads
 * from preferences, so the shown list is rebuilt from what was stored. Receivers are registered on
 * the application context in onViewCreated; the GPS one is released in onDestroyView and the
 * "UPDATE_UI" one in onDestroy.
 */
package com.evroria.vpn.fragments.settings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.evroria.vpn.ConnectivityLiveData
import com.evroria.vpn.MainActivity
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.consumer.SettingsManager
import com.evroria.vpn.databinding.FragmentSettingsTrustedNetworksBinding
import com.evroria.vpn.fragments.mainscreen.MainScreenFragment
import com.evroria.vpn.permissions.GpsReceiver
import com.evroria.vpn.permissions.PermissionsManager

class SettingsTrustedNetworksFragment : Fragment(), TrustedNetworksAdapter.TrustedNetworkClickListener {
    private var binding: FragmentSettingsTrustedNetworksBinding? = null

    /**
     * Set only by setupScreen; it starts false, so the "no network" notice shows until the first
     * connectivity or GPS event arrives.
     */
    private var mNetworkAvailable = false
    private lateinit var mSettingsManager: SettingsManager
    /**
     * The list the adapter shows; when nothing is saved it holds a single empty string as a
     * placeholder.
     */
    private var mTrustedNetworks: ArrayList<String> = ArrayList()

    /**
     * Read once from the application singleton when the fragment is built; if it is null, the
     * observer, the SSID lookups and the add button do nothing.
     */
    private val connectivityActivity: ConnectivityLiveData? = MainApplication.instance?.connectivityLiveData

    private var gpsReceiver: BroadcastReceiver? = null

    /**
     * Any "UPDATE_UI" broadcast reruns onResume, which reloads the list from preferences.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            onResume()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSettingsTrustedNetworksBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment can outlive its view, so an existing manager is kept when the view is
        // created again.
        if (!this::mSettingsManager.isInitialized) mSettingsManager = SettingsManager(activity)
        setConnectivityActivityObserver()
        initListeners()

        registerGpsReceiver()
        MainApplication.applicationContext().registerReceiver(receiver, IntentFilter("UPDATE_UI"))
    }

    private fun setConnectivityActivityObserver() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; null values are
        // ignored.
        connectivityActivity?.observe(viewLifecycleOwner, Observer {
            it?.let { activity -> setupScreen(activity) }
        })
    }

    private fun initListeners() {
        binding?.backArrowContainer?.backArrow?.setOnClickListener { view: View? -> this.close() }
        // Nothing is added when no SSID is known.
        binding?.addToTrusted?.setOnClickListener { view: View? -> connectivityActivity?.getSsid()?.let { addNetworkToTrusted(it) } }
    }

    override fun onDestroy() {
        super.onDestroy()
        MainApplication.applicationContext().unregisterReceiver(receiver)
    }

    private fun registerGpsReceiver() {
        // The receiver is kept in gpsReceiver so onDestroyView can unregister it; GPS on or off is
        // passed to setupScreen as network availability.
        MainApplication.applicationContext().registerReceiver(
            GpsReceiver(
                object : GpsReceiver.GpsStateListener {
                    override fun onGpsEnabled() {
                        setupScreen(true)
                    }
                    override fun onGpsDisabled() {
                        setupScreen(false)
                    }
                }
            ).also { gpsReceiver = it },
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        )
    }

    private fun loadWiFiList() {
        // Copies the stored set into a new list, so the order follows the set's iteration, not the
        // order of insertion.
        mTrustedNetworks = ArrayList(mSettingsManager.trustedWiFiListPref)
        // An empty entry makes the adapter show the "no networks" row
        if (mTrustedNetworks.isEmpty()) mTrustedNetworks.add("")
        setupAddCurrentNetworkContainerVisibility()
        // A new adapter is built on each reload, carrying the current SSID so the matching row can
        // mark itself.
        binding?.recyclerWiFiListView?.adapter = TrustedNetworksAdapter(mTrustedNetworks, connectivityActivity?.getSsid(),this)
        binding?.recyclerWiFiListView?.adapter?.notifyDataSetChanged()
        binding?.recyclerWiFiListView?.layoutManager = LinearLayoutManager(context)
    }

    private fun setupAddCurrentNetworkContainerVisibility() {
        // Hides the add row when the current SSID is already trusted.
        if (mTrustedNetworks.contains(connectivityActivity?.getSsid())) {
            binding?.addCurrentNetworkContainer?.visibility = View.GONE
        } else {
            binding?.addCurrentNetworkContainer?.visibility = View.VISIBLE
        }

        // Without a usable network, this overrides the first check: the add row is hidden and the
        // notice is shown.
        if (mNetworkAvailable) {
            binding?.notNetworkContainer?.visibility = View.GONE
        } else {
            binding?.addCurrentNetworkContainer?.visibility = View.GONE
            binding?.notNetworkContainer?.visibility = View.VISIBLE
        }
    }

    private fun setupCurrentNetworkName() {
        binding?.networkName?.text = connectivityActivity?.getSsid()
    }

    private fun setupScreen(networkAvailable: Boolean) {
        val context = MainApplication.applicationContext()
        val networkType = connectivityActivity?.getTransportType()
        // Example: Wi-Fi transport with background location granted but location services off
        // gives false, so the notice shows.
        mNetworkAvailable =
            networkAvailable && networkType != null && networkType == MainScreenFragment.NetworkType.WIFI.ordinal
                    && PermissionsManager.isBackgroundLocationPermissionGranted(context)
                    && PermissionsManager.isSystemLocationServicesEnabled(context)
        setupCurrentNetworkName()
        loadWiFiList()
    }

    override fun onItemClick(position: Int, v: View?) {
        // getOrNull skips a click whose position no longer fits the list.
        val networkName = mTrustedNetworks.getOrNull(position)
        if (networkName != null) {
            showNetworkDeleteAlert(networkName)
        }
    }

    override fun onResume() {
        super.onResume()
        loadWiFiList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        gpsReceiver?.let { MainApplication.applicationContext().unregisterReceiver(it) }
        gpsReceiver = null
        binding = null
    }

    private fun showNetworkDeleteAlert(networkName: String) {
        val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
        builder.setTitle(getString(R.string.settings_delete_network_title))
        builder.setMessage(getString(R.string.settings_delete_network_question))

        builder.setPositiveButton(getString(R.string.settings_delete)) { _, _ ->
            deleteNetworkFromTrusted(networkName)
        }

        builder.setNegativeButton(getString(R.string.settings_cancel), null)
        builder.show()
    }

    private fun addNetworkToTrusted(networkName: String) {
        // The placeholder is dropped so it is never saved, and the new name goes to the top.
        mTrustedNetworks.remove("")
        mTrustedNetworks.add(0, networkName)
        // Saving as a set keeps a name that is already trusted from being stored twice.
        mSettingsManager.updateTrustedWiFiListPref(mTrustedNetworks.toSet())
        loadWiFiList()
    }

    private fun deleteNetworkFromTrusted(networkName: String) {
        // If this empties the list, loadWiFiList puts the placeholder back.
        mTrustedNetworks.remove(networkName)
        mSettingsManager.updateTrustedWiFiListPref(mTrustedNetworks.toSet())
        loadWiFiList()
    }

    private fun close() {
        (activity as? MainActivity)?.supportFragmentManager?.popBackStack()
    }
}
