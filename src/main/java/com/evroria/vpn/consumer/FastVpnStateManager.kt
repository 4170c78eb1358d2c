/*
 * Keeps one app-wide VPN state and pushes changes to registered listeners. While streaming mode is
 * off and there is at least one listener, it subscribes to the SDK's connect-state stream,
 * converts each event with convertSDKState and passes it to setState. setState calls the listeners
 * only on a real change. In streaming mode no subscription is made, so the state changes only
 * through outside setState calls, and getCurrentState returns that cached value instead of asking
 * the SDK.
 */
package com.evroria.vpn.consumer

import com.cyvano.vpn.sdk.callback.ICallback
import com.cyvano.vpn.sdk.model.VpnState
import com.evroria.vpn.MainApplication
import timber.log.Timber

object FastVpnStateManager {

    private var sdkVpnStateSubscription: ICallback<VpnState>? = null
    /**
     * This starts as DISCONNECTED until setState records a different value.
     */
    private var currentState = FastVpnState.DISCONNECTED
    private val listeners = mutableListOf<(FastVpnState) -> Unit>()

    fun addStateChangeListener(listener: (FastVpnState) -> Unit) {
        // Removing first keeps each listener in the list at most once. If it was the only
        // listener, this unsubscribes, and the code below subscribes again.
        removeStateChangeListener(listener)

        // The SDK subscription starts only for the first listener, so there is at most one active
        // stream at a time.
        if (listeners.isEmpty()) {
            subscribeToSDKVpnStateChanges()
        }

        listeners.add(listener)
    }

    fun getCurrentState() : FastVpnState {
        if (MainApplication.instance?.settingsManager?.streamingModePref == true) {
            return currentState
        }
        // Outside streaming mode, the SDK's current connection state is read directly on each
        // call.
        val confirmedState = MainApplication.instance?.vpnSdk?.connectionState
        return convertSDKState(confirmedState)
    }
    private fun notifyStateChange(state: FastVpnState) {
        // Listeners run one after another, in the order they were added, on the thread that called
        // setState.
        listeners.forEach { it.invoke(state) }
    }

    fun removeStateChangeListener(listener: (FastVpnState) -> Unit) {
        listeners.remove(listener)

        // Once the last listener is gone, the SDK stream is released.
        if (listeners.isEmpty()) {
            // there is no need to be listening vpn sdk state changes anymore
            sdkVpnStateSubscription?.unsubscribe()
        }
    }

    fun setState(state: FastVpnState) {
        // A repeated state is ignored, so listeners hear only real transitions.
        if (state != currentState) {
            currentState = state
            notifyStateChange(state)
        }
    }

    private fun subscribeToSDKVpnStateChanges() {
        if (MainApplication.instance?.settingsManager?.streamingModePref != true) {
            sdkVpnStateSubscription = MainApplication.instance?.vpnSdk?.let { vpnSdk ->
                vpnSdk.listenToConnectState()
                    .subscribe({ state ->
                        setState(convertSDKState((state as VpnState).connectionState))
                    }, { error ->
                        Timber.e(error as Throwable, "Failed to listen to vpn state")
                    }) as ICallback<VpnState>
            }
        }
    }

    // Maps the SDK connection states of VpnState to FastVpnState
    internal fun convertSDKState(state: Int?): FastVpnState {
        // Null or any unlisted SDK value falls through to FAILED, the same as DISCONNECTED_ERROR.
        return when {
            state == VpnState.CONNECTED -> FastVpnState.CONNECTED
            state == VpnState.CONNECTING -> FastVpnState.CONNECTING
            state == VpnState.DISCONNECTED -> FastVpnState.DISCONNECTED
            state == VpnState.DISCONNECTED_ERROR -> FastVpnState.FAILED
            else -> FastVpnState.FAILED
        }
    }

}
