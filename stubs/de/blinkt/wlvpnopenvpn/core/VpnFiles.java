/*
 * Stand-in for the OpenVPN engine's launch helper (de.blinkt.wlvpnopenvpn.core.VpnFiles, also seen as
 * LaunchHelper in the project's older code): where the config file goes, the argv that names it, and
 * starting the engine with a profile.
 */
package de.blinkt.wlvpnopenvpn.core;

import android.content.Context;
import android.content.Intent;

import de.blinkt.openvpn.VpnProfile;

public final class VpnFiles {

    public static String getConfigFilePath(Context context) {
        return context.getCacheDir().getAbsolutePath() + "/android.conf";
    }

    public static String[] getArgv(Context context) {
        return new String[]{"openvpn", "--config", getConfigFilePath(context)};
    }

    public static void startOpenVpn(VpnProfile profile, Context context) {
        Intent intent = profile.getStartServiceIntent(context);
        if (intent != null) {
            context.startService(intent);
        }
    }
}
