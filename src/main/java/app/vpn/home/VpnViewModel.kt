package app.vpn.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvano.vpn.sdk.IVpnSdk
import com.cyvano.vpn.sdk.model.VpnPop
import com.cyvano.vpn.sdk.model.VpnServer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class VpnViewModel(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {
    /**
     * Null means no next server is known.
     */
    private val _state = MutableStateFlow<VpnServer?>(null)
    val state: StateFlow<VpnServer?> = _state.asStateFlow()

    private var serverJob: Job? = null

    private inner class ServerCollector : FlowCollector<VpnServer?> {
        override suspend fun emit(value: VpnServer?) {
            _state.emit(value)
        }
    }

    private fun observeServers() {
        viewModelScope.launch {
            _state.emit(null)
        }
    }

    fun start() {
        observeServers()
    }

    fun connect(sdk: IVpnSdk?, vpnPop: VpnPop, isStreamingMode: Boolean, currentIp: String?) {
        onVpnConnected(vpnPop, isStreamingMode, currentIp, sdk)
    }

    private fun onVpnConnected(
        currentPop: VpnPop,
        isStreamingMode: Boolean,
        currentIp: String?,
        sdk: IVpnSdk?
    ) {
        val serverCount = currentPop.serverCount
        // Leaves state unchanged unless the pop has more than one server, streaming mode is off,
        // and both the IP and sdk are present.
        if (serverCount <= 1 || isStreamingMode || currentIp == null || sdk == null) {
            Timber.d("onVpnConnected: Missing pre requites | sdk=$sdk, serverCount=$serverCount, isStreamingMode=$isStreamingMode, currentIp=$currentIp")
            return
        }
        // Every result from the flow, including null on error, replaces state. Collection lasts
        // until the next collection starts or viewModelScope is cancelled.
        serverJob?.cancel()
        serverJob = viewModelScope.launch(ioDispatcher) {
            serverFlowForPop(sdk, currentPop, currentIp).collect(ServerCollector())
        }
    }

    private fun serverFlowForPop(sdk: IVpnSdk, pop: VpnPop, currentIp: String?): Flow<VpnServer?> {
        return fetchServersByPop(sdk, pop, currentIp)
    }

    private fun fetchServersByPop(sdk: IVpnSdk, pop: VpnPop, currentIp: String?): Flow<VpnServer?> =
        callbackFlow {
            val receipt = sdk.fetchServersByPopDefault(pop)
                .doOnNext { list ->
                    trySend(selectNextServer(pop, currentIp, list as List<VpnServer>))
                }
                .doOnError {
                    onFetchError(it as Throwable)
                    trySend(null)
                }
                .resubscribe()
            // Keeps the flow open until the collector is cancelled, then unsubscribes.
            awaitClose { receipt.unsubscribe() }
        }

    private fun onFetchError(it: Throwable) {
        Timber.e(it, "Error fetching VPN servers")
    }

    /**
     * Picks the first server after the current one not in maintenance, wrapping to earlier ones.
     * Example: with [A,B,C] and current B, C is chosen unless C is in maintenance, in which case it is
     * A. With current C, the search covers [A,B].
     */
    private fun selectNextServer(pop: VpnPop?, currentIp: String?, vpnServers: List<VpnServer>): VpnServer? {
        // Matches the server IP addresses against currentIp. With duplicates, the first match wins.
        val currentVpnServerIndex: Int = vpnServers.indexOfFirst { it.ipAddress == currentIp }
        // Needs at least two servers and the current IP among them; otherwise the result is null.
        if (vpnServers.size != 1 && vpnServers.isNotEmpty() && currentVpnServerIndex != -1) {
            Timber.d("fetchAllServersByPop: currentPop=$pop, currentIp=$currentIp, currentVpnServerIndex=$currentVpnServerIndex")
            return when {
                currentVpnServerIndex == vpnServers.lastIndex -> {
                    vpnServers.filterIndexed { index, _ -> index != currentVpnServerIndex }
                        .firstOrNull { s -> !s.isInMaintenance }
                }
                else -> {
                    vpnServers.subList(currentVpnServerIndex + 1, vpnServers.size)
                        .firstOrNull { s -> !s.isInMaintenance }
                        ?: vpnServers.filterIndexed { index, _ -> index != currentVpnServerIndex }
                            .firstOrNull { s -> !s.isInMaintenance }
                }
            }
        } else {
            Timber.d("fetchAllServersByPop: Missing pre requites | vpnServers=$vpnServers, currentVpnServerIndex=$currentVpnServerIndex")
            return null
        }
    }
}
