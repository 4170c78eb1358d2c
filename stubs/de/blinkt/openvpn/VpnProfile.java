/*
 * Stand-in for ics-openvpn's de.blinkt.openvpn.VpnProfile (the OpenVPN engine's profile), with only the
 * members the project's code uses. The module's OpenVpnProfile / LegacyOpenVpnProfile extend it and the
 * engine stand-in (OpenVPNService) receives it in the start intent.
 */
package de.blinkt.openvpn;

import android.content.Context;
import android.content.Intent;

import de.blinkt.wlvpnopenvpn.core.OpenVPNService;
import de.blinkt.wlvpnopenvpn.core.VpnFiles;

import java.io.Serializable;
import java.util.HashSet;
import java.util.UUID;

public class VpnProfile implements Serializable, Cloneable {
    public String mName;
    public int mVersion;
    public boolean mAllowLocalLAN;
    public boolean mAllowedAppsVpnAreDisallowed;
    public HashSet<String> mAllowedAppsVpn = new HashSet<>();
    public HashSet<String> mAllowedDomainsVpn = new HashSet<>();
    private final UUID mUuid = UUID.randomUUID();

    public VpnProfile(String name) {
        mName = name;
    }

    public UUID getUUID() {
        return mUuid;
    }

    public VpnProfile copyProfile() throws CloneNotSupportedException {
        VpnProfile copy = (VpnProfile) super.clone();
        copy.mAllowedAppsVpn = new HashSet<>(mAllowedAppsVpn);
        copy.mAllowedDomainsVpn = new HashSet<>(mAllowedDomainsVpn);
        return copy;
    }

    /** The intent that starts the engine with this profile and the argv of VpnFiles. */
    public Intent getStartServiceIntent(Context context) {
        String prefix = context.getPackageName();
        return new Intent(context, OpenVPNService.class)
                .putExtra(prefix + ".profile", this)
                .putExtra(prefix + ".ARGV", VpnFiles.getArgv(context));
    }
}
