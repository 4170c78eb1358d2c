/*
 * Stand-in for the OpenVPN engine's status hub (de.blinkt.wlvpnopenvpn.core.VpnStatusRegistry, the
 * ics-openvpn fork's VpnStatus): the engine reports states, byte counts and log lines here and they go
 * to the registered listeners on the engine's thread.
 */
package de.blinkt.wlvpnopenvpn.core;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Passes each report straight to the listeners registered at that moment and keeps no last state,
 * byte count or log history, unlike the engine, which hands a newly added listener the last state,
 * so here a late listener hears nothing until the next report.
 */
public final class VpnStatusRegistry {

    public interface VpnLogListener {
        void newLog(LogItem item);
    }

    public interface StateListener {
        void onStateChanged(String state, String logMessage, int localizedResId, ConnectionStatus level);

        void setConnectedVPN(String uuid);
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long diffIn, long out, long diffOut);
    }

    private static final Set<StateListener> stateListeners = new CopyOnWriteArraySet<>();
    private static final Set<ByteCountListener> byteCountListeners = new CopyOnWriteArraySet<>();
    private static final Set<VpnLogListener> logListeners = new CopyOnWriteArraySet<>();

    public static void registerStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    public static void unregisterStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void registerStateUpdates(ByteCountListener listener) {
        byteCountListeners.add(listener);
    }

    public static void unregisterStateUpdates(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    public static void registerLogListener(VpnLogListener listener) {
        logListeners.add(listener);
    }

    public static void unregisterLogListener(VpnLogListener listener) {
        logListeners.remove(listener);
    }

    public static void logException(Exception e) {
        log(e.toString());
    }

    static void log(String message) {
        LogItem item = new LogItem(message);
        for (VpnLogListener listener : logListeners) {
            listener.newLog(item);
        }
    }

    static void updateState(String state, String message, ConnectionStatus level) {
        log(state + " " + message);
        for (StateListener listener : stateListeners) {
            // The resource id is always 0 here, where the engine passes the string resource for
            // the state.
            listener.onStateChanged(state, message, 0, level);
        }
    }

    static void setConnectedVpn(String uuid) {
        for (StateListener listener : stateListeners) {
            listener.setConnectedVPN(uuid);
        }
    }

    static void updateByteCount(long in, long diffIn, long out, long diffOut) {
        for (ByteCountListener listener : byteCountListeners) {
            listener.updateByteCount(in, diffIn, out, diffOut);
        }
    }
}
