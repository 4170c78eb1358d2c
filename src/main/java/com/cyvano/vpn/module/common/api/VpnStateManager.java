/*
 * Keeps a set of IVpnStateListener objects and fans each state change, data-transfer update or log
 * entry out to all of them while holding the instance lock. Separately, static methods manage one
 * IVpnServiceResetListener: notifyServiceReset calls it if set, and awaitServiceReset blocks for
 * up to three seconds when none is set.
 */
package com.cyvano.vpn.module.common.api;

import java.util.HashSet;
import java.util.Set;

public class VpnStateManager implements IVpnStateManager {

    /**
     * A callback for when the VpnService is reset
     */
    private static IVpnServiceResetListener vpnServiceResetListener;

    /**
     * Lock used in coordination with the vpnServiceResetListener to await the service being reset.
     */
    private static final Object vpnServiceResetListenerLock = new Object();

    /**
     * Being a HashSet, this keeps a single entry for a listener added twice, and delivery order is
     * unspecified.
     */
    private final Set<IVpnStateListener> vpnStateListeners = new HashSet<>();

    /**
     * Notify that the VPN reset
     */
    public static void notifyServiceReset(IVpnServiceResetListener.Protocol protocol) {
        // The field is read once into a local, so the null check and the call use the same
        // listener even if the field changes in between.
        IVpnServiceResetListener listener = vpnServiceResetListener;
        if (listener != null) {
            listener.onReset(protocol);
        }
    }

    /**
     * Wait up to three seconds while no VPN service reset listener is set
     */
    public static void awaitServiceReset() {
        synchronized (vpnServiceResetListenerLock) {
            try {
                if (vpnServiceResetListener == null) {
                    // Waits on the lock object for at most 3000 ms. An interrupt ends the wait and
                    // is caught, and if a listener is already set the method returns at once.
                    vpnServiceResetListenerLock.wait(3000);
                }
            } catch (InterruptedException e) {
                // no op
            }
        }
    }

    @Override
    public void addListener(IVpnStateListener listener) {
        synchronized (this) {
            vpnStateListeners.add(listener);
        }
    }

    @Override
    public void notifyDataTransferred(IVpnDataTransferred vpnDataTransferred) {
        synchronized (this) {
            // Listeners are called on a copy of the set, so a callback that adds a listener on
            // this same thread leaves the loop unaffected.
            Set<IVpnStateListener> listeners = new HashSet<>(vpnStateListeners);

            for (IVpnStateListener listener : listeners) {
                listener.onDataTransferred(vpnDataTransferred);
            }
        }
    }

    @Override
    public void notifyStateChanged(int state, int detailedState) {
        synchronized (this) {
            Set<IVpnStateListener> listeners = new HashSet<>(vpnStateListeners);

            for (IVpnStateListener listener : listeners) {
                listener.onStateChanged(state, detailedState);
            }
        }
    }

    @Override
    public void notifyLog(IVpnLog vpnLog) {
        synchronized (this) {
            Set<IVpnStateListener> listeners = new HashSet<>(vpnStateListeners);

            for (IVpnStateListener listener : listeners) {
                listener.onLog(vpnLog);
            }
        }
    }

}
