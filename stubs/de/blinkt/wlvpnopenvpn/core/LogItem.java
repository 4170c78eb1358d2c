/*
 * Stand-in for the OpenVPN engine's de.blinkt.wlvpnopenvpn.core.LogItem (ics-openvpn fork): one line of
 * the engine's log, as VpnStatusRegistry hands it to log listeners.
 */
package de.blinkt.wlvpnopenvpn.core;

import android.content.Context;

public class LogItem {
    private final String mMessage;

    LogItem(String message) {
        mMessage = message;
    }

    public String getString(Context context) {
        return mMessage;
    }
}
