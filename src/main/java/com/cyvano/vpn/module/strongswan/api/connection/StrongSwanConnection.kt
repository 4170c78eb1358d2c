/*
 * Drives one strongSwan VPN connection through a bound VPNModuleStrongSwanVpnStateService and
 * turns the service's states into IVpnStateListener codes that it reports to vpnStateManager. The
 * constructor only starts binding. The service arrives later through setVpnStateService, which
 * attaches the notifications, registers this object as listener and runs any connect() requested
 * earlier. connectToService checks the network, saves the profile through VpnProfileDataSource,
 * then hands the service a bundle built from it. The service calls back stateChanged, which
 * updates currentState and, when a live connection drops to disconnected, posts release() to
 * unregister and unbind.
 */
package com.cyvano.vpn.module.strongswan.api.connection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.cyvano.vpn.module.common.api.IVpnConnection
import com.cyvano.vpn.module.common.api.IVpnStateListener
import com.cyvano.vpn.module.common.api.IVpnStateManager
import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration
import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider
import com.cyvano.vpn.module.common.R
import com.cyvano.vpn.module.strongswan.api.service.VPNModuleStrongSwanVpnStateService
import com.cyvano.log.AppLogger
import org.strongswan.android.logic.VpnStateService
import org.strongswan.android.logic.VpnStateService.State
import org.strongswan.android.data.VpnProfile
import org.strongswan.android.data.VpnProfileDataSource
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Binds the state service on creation and lets it go once the connection has ended. connect()
 * calls made before the binding completes are queued through isPendingConnect.
 */
class StrongSwanConnection constructor(
    private val context: Context,
    private val vpnStateManager: IVpnStateManager,
    private val networkStateProvider: INetworkStateProvider,
    private val notificationConfiguration: INotificationConfiguration,
    private val revokedNotification: INotificationConfiguration,
    private val vpnProfile: VpnProfile
) : IVpnConnection, VpnStateServiceHolder, VpnStateService.VpnStateListener {

    /**
     * Volatile because stateChanged and release read it without taking vpnStateServiceMutex.
     */
    @Volatile
    private var vpnStateService: VPNModuleStrongSwanVpnStateService? = null
    private val vpnStateServiceConnection: VpnStateServiceConnection =
        VpnStateServiceConnection(this)

    /**
     * Volatile so getCurrentState sees writes made from service callbacks. Starting at
     * disconnected means a first DISABLED report does not post release, since stateChanged
     * releases only when currentState was not already disconnected.
     */
    @Volatile
    private var currentState: Int = IVpnStateListener.STATE_DISCONNECTED

    /**
     * Must be reentrant: connect() and setVpnStateService both hold it while calling
     * connectToService, which takes it again.
     */
    private val vpnStateServiceMutex = ReentrantLock()

    /**
     * Set when connect() runs before the service is bound; setVpnStateService consumes it with
     * compareAndSet.
     */
    private val isPendingConnect: AtomicBoolean = AtomicBoolean(false)

    init {
        AppLogger.log("StrongSwanConnection($this) init Thread:${Thread.currentThread()}")
        // The ServiceConnection result arrives asynchronously, so vpnStateService stays null until
        // setVpnStateService is called.
        context.bindService(
            Intent(context, VPNModuleStrongSwanVpnStateService::class.java),
            vpnStateServiceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Optional values are left out rather than written empty, e.g. a null port produces no "port"
     * key and an empty domains string produces no "domains_list" key.
     */
    private fun buildConnectBundle(profile: VpnProfile) = Bundle().apply {
        putString("_uuid", profile.uuid.toString())
        putString("username", profile.username)
        putString("password", profile.password)

        profile.port?.let {
            putInt("port", it)
        }

        if (!profile.bririRa.isNullOrEmpty()) {
            putString("split_tunneling", profile.bririRa)
        }

        if (!profile.domains.isNullOrEmpty()) {
            putString("domains_list", profile.domains)
        }
    }

    private fun connectToService() {
        // No network stops the attempt before the profile is saved or the service is called.
        if (networkStateProvider.getNetworkState() == INetworkStateProvider.NETWORK_DISCONNECTED) {
            AppLogger.log("[VPN MODULE] - Network not available")
            vpnStateManager.notifyStateChanged(IVpnStateListener.STATE_DISCONNECTED, R.string.vpn_api_state_no_network)
            currentState = IVpnStateListener.STATE_DISCONNECTED
            release()
            return
        }
        vpnStateManager.notifyStateChanged(IVpnStateListener.STATE_CONNECTING, R.string.vpn_api_state_connecting)

        AppLogger.log("[VPN MODULE] - Opening data source")
        VpnProfileDataSource(context).apply {
            open()

            // Persist profile
            val vpnProfile = getVpnProfile(vpnProfile.uuid)
            if (vpnProfile != null) {
                update(this@StrongSwanConnection.vpnProfile)
            } else {
                insert(this@StrongSwanConnection.vpnProfile)
            }

            close()
        }

        AppLogger.log("[VPN MODULE] - Connecting to service")
        vpnStateServiceMutex.withLock {
            vpnStateService?.connect(buildConnectBundle(vpnProfile), true)
        }
        // Cleared after the call, so a later setVpnStateService does not replay a connect that has
        // already been sent.
        isPendingConnect.set(false)
    }

    override fun setVpnStateService(service: VpnStateService?) {
        AppLogger.log("[VPN MODULE] - StrongSwanConnection($this) setting vpnStateService: $service,Thread: ${Thread.currentThread()}")
        vpnStateServiceMutex.withLock {
            // Unregisters from the previous service before switching, so at most one service
            // reports state to this connection. The binding itself belongs to context and stays.
            vpnStateService?.unregisterListener(this)
            (service as? VPNModuleStrongSwanVpnStateService)?.apply {
                this.setServiceNotification(notificationConfiguration)
                this.setVpnPermissionsRevokedNotification(revokedNotification)
                this.registerListener(this@StrongSwanConnection)
            }

            // A service of any other type is stored as null, so the connection behaves as unbound
            // and a later connect() is queued again.
            vpnStateService = service as? VPNModuleStrongSwanVpnStateService
            // compareAndSet clears the flag before connecting, so a second binding callback cannot
            // start a second connect.
            if (isPendingConnect.compareAndSet(true, false)) {
                connectToService()
            }
        }
    }

    /**
     * The object monitor plus the mutex serialise connect and disconnect against each other and
     * against the binding callback.
     */
    @Synchronized
    override fun connect() {
        AppLogger.log("[VPN MODULE] - StrongSwan connect")
        vpnStateServiceMutex.withLock {
            vpnStateService?.let {
                connectToService()
            } ?: run {
                isPendingConnect.set(true)
            }
        }
    }

    @Synchronized
    override fun disconnect() {
        AppLogger.log("[VPN MODULE] - StrongSwan disconnect")
        vpnStateServiceMutex.withLock {
            // Only a starting or connected tunnel is told to disconnect; in any other state, or
            // with no service bound, nothing happens.
            val serviceState: State? = vpnStateService?.getState()
            if (serviceState == State.CONNECTING || serviceState == State.CONNECTED) {
                vpnStateService?.disconnect()
            }
        }
    }

    override fun getCurrentState(): Int {
        return currentState
    }

    override fun stateChanged() {
        AppLogger.log("[VPN MODULE] - StrongSwanConnection($this) stateChanged ${vpnStateService?.getState()}, Thread:${Thread.currentThread()}")

        // Disabled and disconnecting both map to disconnected. Any other state, or no service,
        // leaves currentState and listeners unchanged.
        val connectionStateInfo = when (vpnStateService?.getState()) {
            State.CONNECTING -> {
                Pair(
                    IVpnStateListener.STATE_CONNECTING,
                    R.string.vpn_api_state_connecting
                )
            }
            State.CONNECTED -> {
                Pair(
                    IVpnStateListener.STATE_CONNECTED,
                    R.string.vpn_api_state_connected
                )
            }
            // Example: with currentState CONNECTED, DISCONNECTING posts release and sets
            // disconnected; a following DISABLED notifies listeners again but does not post a
            // second release.
            State.DISABLED, State.DISCONNECTING -> {
                Pair(
                    IVpnStateListener.STATE_DISCONNECTED,
                    R.string.vpn_api_state_disconnected
                )
            }
            else -> null
        }

        if (connectionStateInfo != null) {
            // A connection that was live and is now disconnected is done (VpnApi drops it), so it
            // lets the state service go.
            if (connectionStateInfo.first == IVpnStateListener.STATE_DISCONNECTED && currentState != IVpnStateListener.STATE_DISCONNECTED) {
                release()
            }
            currentState = connectionStateInfo.first
            vpnStateManager.notifyStateChanged(
                connectionStateInfo.first,
                connectionStateInfo.second
            )
        }
    }

    /** Posted, so the service is not unregistered from while it goes through its listeners. */
    private fun release() {
        // Runs later on the main thread, after the current callback has returned; vpnStateService
        // itself is left set.
        Handler(Looper.getMainLooper()).post {
            vpnStateService?.unregisterListener(this)
            context.unbindService(vpnStateServiceConnection)
        }
    }
}
