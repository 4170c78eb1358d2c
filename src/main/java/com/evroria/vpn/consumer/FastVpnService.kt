/*
 * Drives a platform-managed IKEv2 VPN through VpnManager and publishes its progress to
 * ConnectionManager. Nearly all state lives in the companion object, so the managers, server
 * address, polling jobs and flags are shared by every instance. Each instance's init block fills
 * those managers and registers a VPN-only network callback. A caller runs
 * createVpnProfileAndStart, which checks reachability and provisions the profile, then either
 * returns the consent intent or calls startVpn. startVpn starts the profile, starts and binds this
 * service and launches the watcher jobs; stopVpn undoes those steps. The serverUnreachable flag
 * allows one restart before an unreachable server is reported as FAILED.
 */
package com.evroria.vpn.consumer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.net.Ikev2VpnProfile
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.VpnManager
import android.net.VpnService
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.evroria.vpn.MainApplication
import com.evroria.vpn.util.BundleUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.cyvano.log.AppLogger
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

class FastVpnService : VpnService() {
    private val binder = LocalBinder()

    /**
     * Each instance overwrites the shared managers and registers networkCallback. Any failure is
     * only logged, which leaves the managers null, so later calls through them quietly do nothing.
     */
    init {
        try {
            vpnManager = MainApplication.applicationContext().getSystemService(Context.VPN_MANAGEMENT_SERVICE) as VpnManager
            connectivityManager = MainApplication.applicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                .build()
            connectivityManager?.registerNetworkCallback(request, networkCallback)

            // If a VPN network is already active when the service is created, the state is set to
            // CONNECTED and the connection timer starts now.
            if (isNetworkConnected()) {
                ConnectionManager.INSTANCE.setState(VpnState2.CONNECTED)
                connectedSince = System.currentTimeMillis()
            }
        } catch (e: Exception) {
            AppLogger.error("Failed to get VpnManager: ${e.message}")
        }
    }

    /**
     * In-process clients get the service object itself from this binder; serviceConnection uses it
     * to set instance.
     */
    inner class LocalBinder : Binder() {
        fun getService(): FastVpnService = this@FastVpnService
    }

    /**
     * instance is set here and also by serviceConnection, so whichever runs last decides what
     * serviceInstance returns.
     */
    override fun onBind(intent: Intent): IBinder {
        instance = this
        return binder
    }

    override fun onUnbind(intent: Intent): Boolean {
        instance = null
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }

    /**
     * Only the watcher jobs stop here; the DISCONNECTED state comes from networkCallback when the
     * VPN network goes away.
     */
    override fun onRevoke() {
        super.onRevoke()
        stopServerChecker()
        AppLogger.info("VPN has been revoked.")
    }

    companion object {
        private var instance: FastVpnService? = null
        /**
         * Set once onStartCommand has posted the foreground notification; stopVpn calls
         * stopForeground and stopSelf only while this is true.
         */
        private var foregroundStarted: Boolean = false
        /**
         * Holds the result of the last bindService call; stopVpn unbinds only while it is true.
         */
        private var serviceBound: Boolean = false

        private var vpnManager: VpnManager? = null
        private var connectivityManager: ConnectivityManager? = null
        /**
         * The last address given to createVpnProfileAndStart. The server checker loops while it is
         * non-null, and stopVpn clears it.
         */
        private var serverAddress: String? = null

        private var serverCheckerJob: Job? = null
        private var connectionTimeoutJob: Job? = null
        /**
         * Wall-clock millis when the VPN network was seen, or null while not connected.
         */
        private var connectedSince: Long? = null
        /**
         * Retry flag: false means the next unreachable result triggers a restart, true means it is
         * reported as a failure. Either way the flag is then flipped back.
         */
        private var serverUnreachable = false
        /**
         * The timeout watcher polls every 500 ms for up to 15,000 ms, which is about 30 checks.
         */
        private val TIMEOUT_WINDOW = 15_000L
        private val POLL_INTERVAL = 500L

        val serviceInstance: FastVpnService?
            get() = instance

        private var serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                val binder = service as FastVpnService.LocalBinder
                setServiceInstance(binder.getService())
            }

            override fun onServiceDisconnected(name: ComponentName) {
                setServiceInstance(null)
            }
        }

        fun updateServerUnreachable(unreachable: Boolean) {
            serverUnreachable = unreachable;
        }

        fun isServerUnreachable(): Boolean {
            return serverUnreachable;
        }
        fun setServiceInstance(service: FastVpnService?) {
            instance = service
        }

        /**
         * On Android 14 and later a further flag value is or'ed into BIND_AUTO_CREATE. A
         * SecurityException is only logged, so serviceBound keeps its previous value.
         */
        private fun bindToService() {
            val serviceIntent = Intent(MainApplication.applicationContext(), FastVpnService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                try {
                    serviceBound = MainApplication.applicationContext().bindService(
                        serviceIntent,
                        serviceConnection,
                        1024 or Context.BIND_AUTO_CREATE
                    )
                } catch (e: SecurityException) {
                    AppLogger.error("SecurityException: ${e.message}")
                }
            } else {
                serviceBound = MainApplication.applicationContext().bindService(
                    serviceIntent,
                    serviceConnection,
                    Context.BIND_AUTO_CREATE
                )
            }
        }

        /**
         * Returns the consent intent when provisionVpnProfile needs user approval; the caller must
         * show it, and startVpn is not reached on that path. Returns null otherwise. On two
         * unreachable results in a row, the first sets the flag and asks the app to restart. The
         * second clears the flag and sets FAILED.
         */
        suspend fun createVpnProfileAndStart(serverAddress: String, username: String, password: String): Intent? {
            AppLogger.info("FastVpnService: createVpnProfileAndStartVpn")
            // Stored before the check so that startVpn and the server checker can use it.
            this.serverAddress = serverAddress

            if (checkReachability(serverAddress)) {
                val vpnProfile = createVpnProfile(serverAddress, username, password)
                val intent = vpnManager?.provisionVpnProfile(vpnProfile)
                if (intent != null) {
                    return intent
                }
                startVpn()
            } else {
                if (!isServerUnreachable()) {
                    FastVpnService.updateServerUnreachable(true);
                    MainApplication.instance?.restartVpn(false);
                } else {
                    FastVpnService.updateServerUnreachable(false);
                    AppLogger.info("Server not reachable. VPN setup failed.")
                    ConnectionManager.INSTANCE.setState(VpnState2.FAILED)
                }
            }

            return null
        }

        /**
         * Passes the result of loadCertificate as the server root CA.
         */
        private fun createVpnProfile(serverAddress: String, username: String, password: String): Ikev2VpnProfile {
            val serverRootCaCertificate = loadCertificate()

            val vpnProfile = Ikev2ProfileFactory.newIkev2Builder(
                serverAddress,
                username
            )
            .setAuthUsernamePassword(username, password, serverRootCaCertificate)
            .build()

            return vpnProfile
        }

        /**
         * Runs on the IO dispatcher. A DNS lookup must succeed first. While a VPN is the active
         * transport, resolving the name alone counts as reachable; otherwise an isReachable probe
         * with a 10 s timeout decides. An unknown host or an I/O error yields false, and other
         * exceptions propagate.
         */
        private suspend fun checkReachability(serverAddress: String): Boolean {
            return withContext(Dispatchers.IO) {
                try {
                    // Check DNS resolution
                    val inetAddress = InetAddress.getByName(serverAddress)

                    return@withContext if (isNetworkConnected()) {
                        true
                    } else {
                        inetAddress.isReachable(10000)
                    }
                } catch (e: UnknownHostException) {
                    AppLogger.error("Server not found: $serverAddress")
                } catch (e: IOException) {
                    AppLogger.error("I/O error when checking server reachability: $e")
                }
                false
            }
        }

        fun startVpn() {
            AppLogger.info("FastVpnService: startVpn")
            // Saved because stopVpn sets serverAddress to null; it is put back after the stop.
            val _serverAddress: String? = serverAddress;

            // During an unreachable-server retry the running session is not stopped first.
            if (!isServerUnreachable()) {
                serviceInstance?.stopVpn()
            }

            serverAddress = _serverAddress

            try {
                ConnectionManager.INSTANCE.setState(VpnState2.CONNECTING)

                // Android 13 and later use the session variant, and Android 11 and 12 use the
                // older call. Below Android 11 the state is set to FAILED.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    vpnManager?.startProvisionedVpnProfileSession()
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    vpnManager?.startProvisionedVpnProfile()
                } else {
                    val msg = "Unsupported Android version for VPN: ${Build.VERSION.SDK_INT}"
                    ConnectionManager.INSTANCE.setState(VpnState2.FAILED)
                    AppLogger.info(msg)
                }

                // Starting the service leads to onStartCommand, which posts the notification and
                // sets foregroundStarted. Binding sets serviceInstance through serviceConnection.
                val serviceIntent = Intent(MainApplication.applicationContext(), FastVpnService::class.java)
                ContextCompat.startForegroundService(MainApplication.applicationContext(), serviceIntent)
                bindToService()

                launchConnectionJobs()
            } catch (e: SecurityException) {
                reportFailure("SecurityException: Failed to start VPN session: ${e.message}")
            } catch (e: IllegalArgumentException) {
                reportFailure("IllegalArgumentException: Configuration error: ${e.message}")
            } catch (e: IllegalStateException) {
                reportFailure("IllegalStateException: Invalid VPN state or concurrency issue: ${e.message}")
            } catch (e: RuntimeException) {
                reportFailure("RuntimeException: An unexpected error occurred while starting the VPN session: ${e.message}")
            } catch (e: Exception) {
                reportFailure("Exception: An unexpected error occurred while starting the VPN session: ${e.message}")
            }
        }

        /**
         * Below Android 13 a timeout watcher guards the connect. On 13 and later, error events
         * reach onStartCommand instead.
         */
        private fun launchConnectionJobs() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                connectionTimeoutJob?.cancel()
                connectionTimeoutJob = launchTimeoutWatcher(TIMEOUT_WINDOW) { onConnectionTimeout() }
            }

            // Cancelling the old checker first keeps only one polling loop alive.
            serverCheckerJob?.cancel()

            serverCheckerJob = CoroutineScope(Dispatchers.IO).launch {
                var serverReachable = true
                // Checks every 5 s. Cancelling the job ends the loop at the delay, and a null
                // serverAddress ends it at the next check.
                while (isActive && serverAddress != null) {
                    delay(TimeUnit.SECONDS.toMillis(5))

                    // Re-read after the delay because stopVpn may have cleared the address in the
                    // meantime.
                    val address = serverAddress ?: return@launch
                    serverReachable = checkReachability(address)
                    if (!serverReachable) break
                }

                // Only an unreachable server leads to the handling below
                if (serverReachable) return@launch

                if (!isServerUnreachable()) {
                    AppLogger.info("Reconnecting VPN Server")
                    FastVpnService.updateServerUnreachable(true);

                    try {
                        vpnManager?.stopProvisionedVpnProfile()
                    } catch (e: SecurityException) {
                        AppLogger.error("Failed to stop VPN Profile: ${e.message}")
                    }
                } else {
                    FastVpnService.updateServerUnreachable(false);
                    AppLogger.info("VPN Server is not reachable anymore.")
                    MainApplication.instance?.streamingManager?.showAlertNotification()
                    serviceInstance?.stopVpn()
                }
            }
        }

        /**
         * Returns as soon as a VPN transport is active. Otherwise onTimeout runs once the deadline
         * passes; with 15,000 ms and 500 ms polls that is after roughly 30 checks.
         */
        private fun launchTimeoutWatcher(timeoutMillis: Long, onTimeout: () -> Unit): Job = CoroutineScope(Dispatchers.IO).launch {
            val deadline = System.currentTimeMillis() + timeoutMillis

            while (System.currentTimeMillis() < deadline) {
                if (isNetworkConnected()) {
                    AppLogger.info("FastVpnService: VPN is connected")
                    return@launch
                }
                delay(POLL_INTERVAL)
            }

            AppLogger.error("FastVpnService: VPN did not connect within timeout")
            onTimeout()
        }

        /**
         * Integer division truncates: 90,500 ms after connectedSince gives 90. Returns null while
         * not connected.
         */
        fun getElapsedSeconds(): Long? {
            return connectedSince?.let { (System.currentTimeMillis() - it) / 1000 }
        }

        private fun reportFailure(message: String) {
            ConnectionManager.INSTANCE.setState(VpnState2.FAILED)
            AppLogger.info(message)
        }

        private fun onConnectionTimeout() {
            // Does nothing unless a service instance is set.
            serviceInstance?.stopVpn(VpnState2.FAILED)
        }

        /**
         * True only when the active network reports the VPN transport. It is false when the
         * manager is null or there is no active network.
         */
        fun isNetworkConnected(): Boolean {
            val activeNetwork = connectivityManager?.getNetworkCapabilities(connectivityManager?.activeNetwork)
            return activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        }

        /**
         * Both jobs are cancelled, but only serverCheckerJob is reset to null.
         */
        private fun stopServerChecker() {
            AppLogger.info("FastVpnService: stopVPNServerChecker")

            connectionTimeoutJob?.cancel()
            serverCheckerJob?.cancel()
            serverCheckerJob = null
        }

        private fun loadCertificate(): X509Certificate? {
            // No server root CA certificate is supplied to the profile
            return null
        }

        /**
         * The request built in init limits these callbacks to VPN networks.
         */
        private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)

                // The active network is checked again, so state changes only when the VPN is the
                // active network.
                if (isNetworkConnected()) {
                    ConnectionManager.INSTANCE.setState(VpnState2.CONNECTED)
                    connectedSince = System.currentTimeMillis()
                }

                AppLogger.info("FastVpnService: onAvailable")
            }

            override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
                super.onBlockedStatusChanged(network, blocked)
                AppLogger.info("FastVpnService: onBlockedStatusChanged")
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                AppLogger.info("FastVpnService: onCapabilitiesChanged")
            }

            override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                super.onLinkPropertiesChanged(network, linkProperties)
                AppLogger.info("FastVpnService: onLinkPropertiesChanged")
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // Loss handling runs only while streaming mode is enabled in settings.
                if (!checkVpnActive()) {
                    return
                }
                AppLogger.info("FastVpnService: onLost")

                // The flag is set here when the server checker stopped the profile for a retry.
                // This waits until the VPN network is gone, at most five 1 s delays, then asks the
                // app to restart and shows CONNECTING.
                if (isServerUnreachable()) {
                    CoroutineScope(Dispatchers.IO).launch {
                        // Wait up to 5 seconds while the VPN network is still reported
                        var attempts = 5
                        while (isNetworkConnected() && attempts > 0) {
                            attempts--
                            delay(1000)
                        }

                        MainApplication.instance?.restartVpn(true)
                        ConnectionManager.INSTANCE.setState(VpnState2.CONNECTING)
                    }
                    return;
                }

                val isConnected = isNetworkConnected()
                AppLogger.info("isConnected: $isConnected")

                // An ordinary loss marks the VPN as DISCONNECTED. Two seconds later, if the app
                // still reports connectivity, it asks the app to disconnect.
                ConnectionManager.INSTANCE.setState(VpnState2.DISCONNECTED)
                connectedSince = null

                CoroutineScope(Dispatchers.IO).launch {
                    delay(2000)
                    if (MainApplication.instance?.connectivityLiveData?.value == true) {
                        MainApplication.instance?.disconnectVpn(false)
                    }
                }
            }

            override fun onUnavailable() {
                super.onUnavailable()
                AppLogger.info("FastVpnService: onUnavailable")
                ConnectionManager.INSTANCE.setState(VpnState2.DISCONNECTED)
                connectedSince = null
            }

            // True only when the app instance, its settings and the streaming-mode setting are all
            // present and enabled.
            fun checkVpnActive() = MainApplication.instance?.settings?.isStreamingModeEnabled == true
        }
    }

    /**
     * Stops in this order: the profile, then the address (which ends the checker loop), then the
     * jobs, the published state, the binding and the foreground. Callers pass FAILED to report an
     * error instead of a normal disconnect.
     */
    fun stopVpn(state: VpnState2 = VpnState2.DISCONNECTED) {
        AppLogger.info("FastVpnService: stopVpn")

        try {
            vpnManager?.stopProvisionedVpnProfile()
        } catch (e: SecurityException) {
            AppLogger.error("Failed to stop VPN Profile: ${e.message}")
        }

        serverAddress = null
        stopServerChecker()

        ConnectionManager.INSTANCE.setState(state)
        connectedSince = null

        if (serviceBound) {
            // Cleared before unbinding, so a failed unbind is not attempted again.
            serviceBound = false
            try {
                MainApplication.applicationContext().unbindService(serviceConnection)
            } catch (e: IllegalArgumentException) {
                AppLogger.error("Failed to unbind service: ${e.message}")
            }
        }

        if (foregroundStarted) {
            try {
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            } catch (e: Exception) {
                AppLogger.error("Failed to stopForeground: ${e.message}")
            }
            foregroundStarted = false
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLogger.info("onStartCommand: intent=$intent, extras=${BundleUtils.describe(intent?.extras)}")

        val action = intent?.action
        val categories = intent?.categories

        // On Android 13 and later, an intent with the VPN manager event action and an IKE or
        // network error category stops the VPN as FAILED. START_NOT_STICKY keeps the system from
        // recreating the service for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            action == "android.net.action.VPN_MANAGER_EVENT" &&
            (categories?.contains("android.net.category.EVENT_IKE_ERROR") == true ||
                    categories?.contains("android.net.category.EVENT_NETWORK_ERROR") == true)) {

            AppLogger.error("onStartCommand: Received VPN error event | categories=$categories")

            stopVpn(VpnState2.FAILED)
            return START_NOT_STICKY
        }

        // Otherwise the app's connected notification is posted with id 1121. On Android 14 and
        // later the system-exempted type is used and a SecurityException is only logged;
        // foregroundStarted is set in either case.
        val streamingMsg = MainApplication.instance?.streamingManager?.buildConnectedNotification()
        streamingMsg?.build()?.let { notification ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                try {
                    startForeground(1121, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED)
                } catch (e: SecurityException) {
                    AppLogger.error("SecurityException: ${e.message}")
                }
            } else {
                startForeground(1121, notification)
            }

            foregroundStarted = true
        }

        // START_STICKY lets the system recreate the service after it is killed, calling this again
        // with a null intent.
        return START_STICKY
    }
}
