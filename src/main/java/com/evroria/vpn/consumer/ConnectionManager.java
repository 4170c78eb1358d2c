/*
 * Tracks the VPN connection state in one process-wide singleton and passes each change on to
 * registered listeners. While at least one listener is registered, it holds a subscription to the
 * SDK's connection-state stream. Each SDK value is mapped to VpnState2 and passed through
 * setState, which notifies listeners only when the state actually changes. In streaming mode the
 * SDK is neither subscribed to nor queried, so the state changes only through outside setState
 * calls, which are also mirrored into FastVpnStateManager. All state lives in static fields shared
 * by every caller.
 */
package com.evroria.vpn.consumer;

import kotlin.Unit;

import com.cyvano.vpn.sdk.IVpnSdk;
import com.cyvano.vpn.sdk.callback.ICallback;
import com.cyvano.vpn.sdk.model.VpnState;
import com.evroria.vpn.MainApplication;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConnectionManager {
    /**
     * Sole instance; the static SDK handlers route their events back through it.
     */
    public static final ConnectionManager INSTANCE = new ConnectionManager();

    /**
     * Last state accepted by setState; returned unchanged by cached reads and in streaming mode.
     */
    private static VpnState2 currentState = VpnState2.DISCONNECTED;
    /**
     * Listeners in the order they were added; whether it is empty decides when the SDK
     * subscription is opened or closed.
     */
    private static final List<Function1<VpnState2, Unit>> listeners = new ArrayList<>();
    /**
     * Handle returned by subscribe, kept so removeListener can unsubscribe when the list empties;
     * null when no SDK stream was available.
     */
    private static ICallback vpnCallback;

    private ConnectionManager() {
    }

    // Default-argument bridge: "cached" falls back to false when its bit is set in the mask.
    public static /* synthetic */ VpnState2 getStateDefault(ConnectionManager connectionManager, boolean cached, int mask, Object marker) {
        if ((mask & 1) != 0) {
            cached = false;
        }
        return connectionManager.getState(cached);
    }

    // Maps the SDK's numeric state; unknown values count as failed, a missing one as disconnected.
    private final VpnState2 mapSdkState(Integer num) {
        if (num != null && num.intValue() == VpnState.CONNECTED) {
            return VpnState2.CONNECTED;
        }
        if (num != null && num.intValue() == VpnState.CONNECTING) {
            return VpnState2.CONNECTING;
        }
        // DISCONNECTED gives DISCONNECTED, while DISCONNECTED_ERROR and any other non-null value
        // give FAILED.
        if (num == null || num.intValue() != VpnState.DISCONNECTED) {
            if (num != null && num.intValue() == VpnState.DISCONNECTED_ERROR) {
                return VpnState2.FAILED;
            }
            return num == null ? VpnState2.DISCONNECTED : VpnState2.FAILED;
        }
        return VpnState2.DISCONNECTED;
    }

    private final void notifyListeners(VpnState2 state) {
        // Calls each listener synchronously on the caller's thread, in the order they were added.
        Iterator<Function1<VpnState2, Unit>> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().invoke(state);
        }
    }

    // Subscribes to SDK state changes unless streaming mode is enabled.
    private final void registerCallback() {
        boolean isStreamingModeEnabled;
        SettingsStore settings;
        MainApplication.Companion companion = MainApplication.Companion;
        MainApplication application = companion.getInstance();
        // A missing application or settings object counts as streaming mode off.
        if (application == null || (settings = application.getSettings()) == null) {
            isStreamingModeEnabled = false;
        } else {
            isStreamingModeEnabled = settings.isStreamingModeEnabled();
        }
        // In streaming mode no SDK subscription is made, so state changes arrive only through
        // setState.
        if (isStreamingModeEnabled) {
            return;
        }
        MainApplication application2 = companion.getInstance();
        IVpnSdk sdk;
        ICallback callback;
        // If the application, SDK or state stream is missing, the stored handle is cleared, so
        // removeListener finds nothing to unsubscribe.
        if (application2 == null || (sdk = application2.getVpnSdk()) == null || (callback = sdk.listenToConnectState()) == null) {
            vpnCallback = null;
        } else {
            vpnCallback = callback.subscribe(vpnState -> handleVpnState((VpnState) vpnState),
                    throwable -> handleError((Throwable) throwable));
        }
    }

    private static final Unit handleVpnState(VpnState vpnState) {
        Intrinsics.checkNotNullParameter(vpnState, "vpnState");
        // Routed through setState, so an SDK value equal to the current state notifies no one.
        INSTANCE.setState(INSTANCE.mapSdkState(vpnState.getConnectionState()));
        return Unit.INSTANCE;
    }

    private static final Unit handleError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Stream errors are only logged; the current state is left as it was.
        Timber.e(throwable, "Failed to listen to vpn state");
        return Unit.INSTANCE;
    }

    public final void addListener(Function1<VpnState2, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Removing first keeps each listener in the list at most once and moves a re-added one to
        // the end. Example: with only A registered, addListener(A) empties the list, which
        // unsubscribes, and the empty check below then subscribes again.
        removeListener(listener);
        List<Function1<VpnState2, Unit>> list = listeners;
        // The first listener opens the SDK subscription; this must be checked before adding,
        // because after the add the list is never empty.
        if (list.isEmpty()) {
            registerCallback();
        }
        list.add(listener);
    }

    public final VpnState2 getState(boolean cached) {
        // With cached=true the SDK is never consulted.
        if (cached) {
            return currentState;
        }
        MainApplication.Companion companion = MainApplication.Companion;
        MainApplication application = companion.getInstance();
        if (application != null) {
            SettingsStore settings = application.getSettings();
            if (settings != null && settings.isStreamingModeEnabled()) {
                return currentState;
            }
        }
        MainApplication application2 = companion.getInstance();
        IVpnSdk sdk;
        Integer connectionState;
        // Without an application or SDK the value is null, which mapSdkState reports as
        // DISCONNECTED; a live result is not written into currentState.
        if (application2 != null && (sdk = application2.getVpnSdk()) != null) {
            connectionState = sdk.getConnectionState();
        } else {
            connectionState = null;
        }
        return mapSdkState(connectionState);
    }

    public final void removeListener(Function1<VpnState2, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        List<Function1<VpnState2, Unit>> list = listeners;
        list.remove(listener);
        // The last listener leaving closes the SDK subscription; removing a listener that was
        // never added from an empty list also reaches this point.
        if (list.isEmpty()) {
            ICallback iCallback = vpnCallback;
            if (iCallback != null) {
                iCallback.unsubscribe();
            }
        }
    }

    public final void setState(VpnState2 state) {
        Intrinsics.checkNotNullParameter(state, "state");
        Timber.d("setState: state=" + state + ", currentState=" + currentState);
        // Only a real change updates the cache and notifies listeners; for example, CONNECTED
        // followed by CONNECTED notifies once.
        if (state != currentState) {
            currentState = state;
            notifyListeners(state);
        }
        // The main screen follows FastVpnStateManager, which in streaming mode holds only the states set here.
        MainApplication application = MainApplication.Companion.getInstance();
        if (application != null && application.getSettings().isStreamingModeEnabled() && state != VpnState2.DISCONNECTING) {
            // valueOf needs a FastVpnState constant with the same name as each state passed here,
            // or it throws IllegalArgumentException; this mirroring runs even when the state did
            // not change.
            FastVpnStateManager.INSTANCE.setState(FastVpnState.valueOf(state.name()));
        }
    }
}
