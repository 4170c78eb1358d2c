package platformvpn;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Ikev2VpnProfile;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.PlatformVpnProfile;
import android.net.VpnManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVpnManager;

/**
 * Stands in for the platform's IKEv2 VPN behind VpnManager, which Robolectric's ShadowVpnManager keeps only as a
 * state: it keeps the profile the app provisions, and a started session brings up a VPN network as the active one
 * (ConnectivityManager's callbacks see it become available) until the session is stopped and it is lost.
 * Registered with Robolectric in robolectric.properties.
 */
@Implements(value = VpnManager.class, minSdk = 30)
public class ShadowPlatformVpnManager extends ShadowVpnManager {
    private static Ikev2VpnProfile profile;
    /** The network the VPN runs over, while a session is up. */
    private static NetworkInfo underlying;

    /** The profile last provisioned. */
    public static Ikev2VpnProfile getProfile() {
        return profile;
    }

    @Implementation
    @Override
    protected Intent provisionVpnProfile(PlatformVpnProfile provisioned) {
        profile = (Ikev2VpnProfile) provisioned;
        return super.provisionVpnProfile(provisioned);
    }

    @Implementation
    @Override
    protected String startProvisionedVpnProfileSession() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager shadow = Shadow.extract(connectivity);
        // like the platform's, the VPN network carries the transports of the network under it
        NetworkCapabilities vpn = new NetworkCapabilities(connectivity.getNetworkCapabilities(connectivity.getActiveNetwork()));
        ShadowNetworkCapabilities capabilities = Shadow.extract(vpn);
        capabilities.addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        capabilities.removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
        capabilities.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED);
        if (underlying == null) {
            underlying = connectivity.getActiveNetworkInfo();
        }
        shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED));
        shadow.setNetworkCapabilities(connectivity.getActiveNetwork(), vpn);
        return super.startProvisionedVpnProfileSession();
    }

    @Implementation
    @Override
    protected void stopProvisionedVpnProfile() {
        if (underlying != null) {
            ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
            ShadowConnectivityManager shadow = Shadow.extract(connectivity);
            android.net.Network vpn = connectivity.getActiveNetwork();
            shadow.setActiveNetworkInfo(underlying);
            shadow.setNetworkCapabilities(vpn, ShadowNetworkCapabilities.newInstance());
            underlying = null;
        }
        super.stopProvisionedVpnProfile();
    }
}
