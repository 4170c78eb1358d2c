package com.evroria.vpn

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import com.bugsnag.android.Bugsnag
import com.cyvano.vpn.sdk.IVpnSdk
import com.cyvano.vpn.sdk.VpnSdk
import com.cyvano.vpn.sdk.config.SdkConfig
import com.cyvano.vpn.sdk.model.VpnPop
import com.evroria.vpn.consumer.ConnectionManager
import com.evroria.vpn.consumer.FastVpnService
import com.evroria.vpn.consumer.NotificationHelper
import com.evroria.vpn.consumer.SettingsManager
import com.evroria.vpn.consumer.SettingsStore
import com.evroria.vpn.consumer.VpnConnectionManager
import com.evroria.vpn.consumer.VpnNotificationManager
import com.evroria.vpn.consumer.VpnState2
import com.evroria.vpn.domain.model.spaceshipauth.AuthTokenManager
import com.evroria.vpn.domain.model.streaming.StreamingLocation
import com.evroria.vpn.keystore.Crypto
import com.evroria.vpn.network.ExchangeCodeResult
import com.evroria.vpn.network.WrapperService
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app: creates the VPN SDK, the settings stores, the notification helpers and the connectivity
 * live data, and keeps the logged-in ExchangeCodeResult (encrypted through keystore.Crypto).
 */
class MainApplication : Application() {

    lateinit var vpnSdk: IVpnSdk
    lateinit var settings: SettingsStore
    lateinit var settingsManager: SettingsManager
    lateinit var streamingManager: NotificationHelper
    lateinit var notificationManager: VpnNotificationManager
    lateinit var connectivityLiveData: ConnectivityLiveData
    lateinit var analytics: MixpanelAPI

    /** The pop the user picked; null connects to the best location. */
    var popToConnect: VpnPop? = null

    /** The resumed activity, null while none is. */
    var currentActivity: Activity? = null

    /** Streaming-mode locations from the app backend, as pops. */
    val streamingServersLiveData = MutableLiveData<List<VpnPop>>()

    /** The same locations with their servers' addresses. */
    private var streamingLocations: List<StreamingLocation> = emptyList()

    override fun onCreate() {
        super.onCreate()
        instance = this
        val version = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        userAgent = "Evroria VPN/$version (Android ${Build.VERSION.RELEASE})"
        analytics = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN", false)
        analytics.setServerURL(apiUrl("https://api.mixpanel.com"))
        settings = SettingsStore(this)
        settingsManager = SettingsManager(this)
        // the saved theme index is AppCompat's night mode (AUTO's -1 is MODE_NIGHT_FOLLOW_SYSTEM)
        AppCompatDelegate.setDefaultNightMode(settingsManager.currentThemeIndex)
        streamingManager = NotificationHelper(this)
        notificationManager = VpnNotificationManager(this)
        connectivityLiveData = ConnectivityLiveData(this)
        vpnSdk = VpnSdk.init(this, SdkConfig("Evroria VPN", version, "EvroriaVpn"))
        exchangeCodeResult = Crypto.newInstance().getExchangeCodeJSON()?.let { Gson().fromJson(it, ExchangeCodeResult::class.java) }
        AuthTokenManager.restoreTokenInfo()
    }

    fun isVpnConnected(): Boolean =
        if (settings.isStreamingModeEnabled) ConnectionManager.INSTANCE.getState(true) == VpnState2.CONNECTED
        else vpnSdk.isConnected

    /** Disconnects the fast VPN service in streaming mode, the SDK's connection otherwise. */
    fun disconnectVpn(userInitiated: Boolean = false, onDisconnected: (() -> Unit)? = null) {
        if (settings.isStreamingModeEnabled) {
            FastVpnService.serviceInstance?.stopVpn()
            onDisconnected?.invoke()
            return
        }
        vpnSdk.disconnect().subscribe({ onDisconnected?.invoke() }, { onDisconnected?.invoke() })
    }

    /** Disconnects and connects again to the same pop, the way it was connected (streaming or the SDK). */
    fun restartVpn(userInitiated: Boolean) {
        disconnectVpn(userInitiated) {
            if (settings.isStreamingModeEnabled) startFastVpn(popToConnect) else VpnConnectionManager(notificationManager, settings).connectToPop(popToConnect)
        }
    }

    /**
     * Provisions the pop's streaming server (the first location when none is picked) with the user's VPN login and
     * starts it; a consent intent goes through MainActivity's permission launcher, which starts it once allowed.
     */
    fun startFastVpn(pop: VpnPop?) {
        popToConnect = pop
        val address = streamingLocations.firstOrNull { pop == null || it.countryCode == pop.countryCode }
            ?.servers?.firstOrNull()?.ipAddress
        val login = exchangeCodeResult
        if (address == null || login == null) return ConnectionManager.INSTANCE.setState(VpnState2.FAILED)
        CoroutineScope(Dispatchers.Main).launch {
            val consent = FastVpnService.createVpnProfileAndStart(address, login.vpnUsername, login.vpnPassword) ?: return@launch
            (currentActivity as? MainActivity)?.run {
                setWaitingForVpnPermission(true)
                startVpnServiceLauncher.launch(consent)
            }
        }
    }

    fun isNetworkConnected(connectivityManager: ConnectivityManager?): Boolean {
        val capabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isTrustedNetwork(ssid: String): Boolean = settings.trustedWifiList.contains(ssid)

    /** A Wi-Fi network the user did not trust, with alerts on, that was not already reported. */
    fun isUntrustedNetworkNotificationDisplayNeeded(ssid: String): Boolean =
        settings.isUntrustedNotificationsEnabled && !isTrustedNetwork(ssid) && ssid != settings.savedWifiName

    fun fetchStreamingServersList() {
        WrapperService.createAuthorizedService().getServerList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                streamingLocations = result.serverList.orEmpty()
                streamingServersLiveData.value = streamingLocations.map {
                    VpnPop(it.countryName ?: "", "", it.countryName ?: "", it.countryCode ?: "", 0.0, 0.0, it.servers.orEmpty().size)
                }
            }, { Bugsnag.notify(it) })
    }

    companion object {
        var instance: MainApplication? = null

        var userAgent: String = ""

        /** The logged-in user; every change is saved, encrypted, and null removes it. */
        var exchangeCodeResult: ExchangeCodeResult? = null
            set(value) {
                field = value
                saveExchangeCode()
            }

        fun applicationContext(): Context = instance!!.applicationContext

        fun saveExchangeCode() {
            val result = exchangeCodeResult
            val crypto = Crypto.newInstance()
            if (result == null) crypto.cleanSavedExchangeCodeJSON() else crypto.saveExchangeCodeJSON(Gson().toJson(result))
        }
    }
}
