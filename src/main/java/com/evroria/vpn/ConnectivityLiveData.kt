/*
 * Publishes whether the device has a usable network as LiveData, and offers one-shot queries for
 * transport type, Wi-Fi SSID and public IP. The constructor seeds the value from the active
 * network. Once the LiveData gains an observer, onActive registers a network callback and a
 * location-provider receiver, and onInactive removes both. Callback events add or remove networks
 * in a shared set, and each change posts whether that set is non-empty. On Android 12 and above
 * the callback also caches the WifiInfo from capability changes for getSsid, and a
 * location-provider change re-requests a Wi-Fi network with the same callback.
 */
package com.evroria.vpn

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import androidx.lifecycle.LiveData
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.evroria.vpn.permissions.GpsReceiver
import com.cyvano.log.AppLogger
import java.net.HttpURLConnection
import java.net.URL

class ConnectivityLiveData(
    private val connectivityManager: ConnectivityManager
) : LiveData<Boolean?>() {

    /**
     * Networks that reported the internet capability when they became available. Because it is a
     * set, a repeated onAvailable for the same network counts once, and the LiveData value is true
     * while it holds any entry.
     */
    private val networks = HashSet<Network>()
    /**
     * Set only after the registration succeeds, so a SecurityException leaves it false and the
     * next onActive tries again.
     */
    private var listening = false
    /**
     * Last Wi-Fi details seen in onCapabilitiesChanged. Only the Android 12+ callback fills it,
     * and nothing in this class clears it when a network is lost.
     */
    private var wifiInfo: WifiInfo? = null
    private val gpsReceiver: GpsReceiver

    /**
     * Built once per instance, so the same object is registered in onActive, unregistered in
     * onInactive and handed to requestNetwork by requestWifi. Only the Android 12+ variant reacts
     * to capability changes.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Location info is included so the transport info carries the Wi-Fi details
            object : ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
                override fun onAvailable(network: Network) {
                    onNetworkAvailable(network)
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        (networkCapabilities.transportInfo as? WifiInfo)?.let { setWifiInfo(it) }
                    }
                }

                override fun onLost(network: Network) {
                    onNetworkLost(network)
                }
            }
        } else {
            object :
                ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    onNetworkAvailable(network)
                }

                override fun onLost(network: Network) {
                    onNetworkLost(network)
                }
            }
        }

    init {
        // A provider switching on and a provider switching off both lead to the same requestWifi
        // call.
        gpsReceiver = GpsReceiver(object : GpsReceiver.GpsStateListener {
            override fun onGpsEnabled() {
                requestWifi()
            }

            override fun onGpsDisabled() {
                requestWifi()
            }
        })
        // Runs before any observer is attached, so the value starts from the active network rather
        // than from callback events.
        updateInitialState()
    }

    constructor(
        application: Application
    ) : this(
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    )

    fun updateInitialState() {
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Counts as connected only when the active network has the internet capability and a Wi-Fi
        // or cellular transport. For example, an Ethernet-only network with internet gives false,
        // and so does having no active network, since its capabilities are then null.
        val isConnected = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
                (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true)
        postValue(isConnected)
    }

    override fun onActive() {
        super.onActive()
        registerGpsReceiver()
        // Posts null while MainApplication.instance is null; otherwise the application's own check
        // sets the value until callback events arrive.
        postValue(MainApplication.instance?.isNetworkConnected(connectivityManager))
        if (!listening) {
            val networkRequest = NetworkRequest.Builder().build()
            try {
                // Registration needs ACCESS_NETWORK_STATE. A SecurityException is reported at INFO
                // severity, with the lambda returning true so the report is sent, and the LiveData
                // keeps its last posted value.
                connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
                listening = true
            } catch (e: SecurityException) {
                Bugsnag.notify(e) {
                    it.severity = Severity.INFO

                    true
                }
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        unregisterGpsReceiver()
        if (listening) {
            try {
                // Unregistering a callback the system does not know throws
                // IllegalArgumentException; it is reported, and listening stays true.
                connectivityManager.unregisterNetworkCallback(networkCallback)
                listening = false
            } catch (e: IllegalArgumentException) {
                Bugsnag.notify(e) {
                    it.severity = Severity.INFO
                    true
                }
            }
        }
    }

    fun getTransportType(): Int {
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return -1
        // Cellular is checked first, so a network with both cellular and Wi-Fi transports reports
        // TRANSPORT_CELLULAR. -1 means there are no active network capabilities or neither
        // transport is present.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkCapabilities.TRANSPORT_CELLULAR
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkCapabilities.TRANSPORT_WIFI
            else -> -1
        }

    }

    fun getSsid(): String {
        // From Android 12 on, the Wi-Fi info comes from the network callback
        val wifiInfo: WifiInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            wifiInfo
        } else {
            val wifiManager =
                MainApplication.applicationContext().getSystemService(Context.WIFI_SERVICE) as? WifiManager
            // Before Android 12 the SSID is read directly from WifiManager's current connection
            // info.
            wifiManager?.connectionInfo
        }

        // The UNKNOWN_SSID placeholder and a missing WifiInfo both come back as an empty string,
        // so callers test for emptiness rather than null.
        return wifiInfo?.let {
            if (it.ssid == WifiManager.UNKNOWN_SSID) "" else it.ssid
        } ?: ""
    }

    private fun onNetworkAvailable(network: Network) {
        val networkCapabilities: NetworkCapabilities? =
            connectivityManager.getNetworkCapabilities(network)
        // A network without the internet capability is not tracked, but the value is still
        // re-posted from the current set.
        if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            networks.add(network)
        }
        updateValue()
    }

    private fun onNetworkLost(network: Network) {
        // Removing a network that was never added leaves the set unchanged.
        networks.remove(network)
        updateValue()
    }

    private fun updateValue() {
        // postValue is used because network callbacks arrive off the main thread; if several posts
        // happen before the main thread runs, observers see only the latest.
        postValue(networks.size > 0)
        AppLogger.log("Network available - ${networks.size > 0}")
    }

    private fun registerGpsReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The receiver is registered on the application context. From Android 12 it is flagged
            // as not exported, which limits which senders can reach it.
            MainApplication.applicationContext().registerReceiver(
                gpsReceiver,
                IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            MainApplication.applicationContext().registerReceiver(
                gpsReceiver,
                IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
            )
        }
    }

    private fun unregisterGpsReceiver() {
        // Must be paired with the registration in onActive, because unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        MainApplication.applicationContext().unregisterReceiver(gpsReceiver)
    }

    private fun requestWifi() {
        try {
            // The callback is unregistered first because the same NetworkCallback cannot be
            // registered twice. A failure here, for example when it was not registered, is only
            // logged.
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            AppLogger.error(e, "requestConnectivityInfo: exception while trying to unregisterNetworkCallback")
        }

        // This request asks for a Wi-Fi transport only, so from here on the callback follows a
        // network matching it instead of the unfiltered request made in onActive.
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()

        connectivityManager.requestNetwork(request, networkCallback)
    }

    fun requestPublicIp(onResult: (String?) -> Unit) {
        // The HTTP call runs on a new thread, so onResult is invoked on that background thread and
        // callers must move to the main thread before touching views.
        Thread {
            fun getPublicIp(): String? {
                var ip: String? = null
                try {
                    val url = URL(apiUrl("https://api.ipify.org"))
                    val connection = url.openConnection() as HttpURLConnection
                    try {
                        connection.requestMethod = "GET"
                        val reader = connection.inputStream.bufferedReader()
                        // Only the first line of the response body is kept. Any exception,
                        // including a connection failure, leaves ip null, and that null is passed
                        // to onResult.
                        reader.use { ip = it.readLine() }
                    } finally {
                        connection.disconnect()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return ip
            }
            onResult(getPublicIp())
        }.start()
    }

    private fun setWifiInfo(wifiInfo: WifiInfo) {
        this.wifiInfo = wifiInfo
    }

}
