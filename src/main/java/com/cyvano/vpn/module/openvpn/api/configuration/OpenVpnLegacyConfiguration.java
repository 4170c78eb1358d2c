/*
 * Holds the settings for the legacy OpenVPN connection path and turns them into an
 * OpenVpnLegacyConnection. createVpnConnection passes the caller's context, state manager and
 * network state provider, plus authentication, encryption, protocol, hostname, IP address,
 * notification and attachment, to the connection Builder's constructor. It then applies
 * split-tunnel apps, local LAN, mobile MTU override and revoked notification through setters
 * before build(). No field is checked for null here, so nulls reach the Builder unchanged.
 */
package com.cyvano.vpn.module.openvpn.api.configuration;

import android.content.Context;

import com.cyvano.vpn.module.common.api.IVpnStateManager;
import com.cyvano.vpn.module.common.api.attachment.ConfigurationAttachment;
import com.cyvano.vpn.module.common.api.auth.ICredentialsAuthentication;
import com.cyvano.vpn.module.common.api.configuration.IVpnConfiguration;
import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration;
import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider;
import com.cyvano.vpn.module.openvpn.api.connection.OpenVpnLegacyConnection;
import com.cyvano.vpn.module.openvpn.api.encryption.IOpenVpnEncryption;

import java.util.List;

public class OpenVpnLegacyConfiguration implements IVpnConfiguration<OpenVpnLegacyConnection> {
    private ConfigurationAttachment attachment;
    private String hostname;
    private String ipAddress;
    private boolean isLocalLanEnabled;
    private INotificationConfiguration notificationConfiguration;
    private IOpenVpnEncryption openVpnEncryption;
    private String protocol;
    private boolean shouldOverrideMobileMtu;
    private List<String> splitTunnelApps;
    private ICredentialsAuthentication vpnAuthentication;
    private INotificationConfiguration vpnRevokedNotification;

    /**
     * Declares the same settings as the outer class, with ip standing for ipAddress and
     * isLocalLanAllowed for isLocalLanEnabled.
     */
    public static class Builder {
        private ConfigurationAttachment attachment;
        private String hostname;
        private String ip;
        private boolean isLocalLanAllowed;
        private INotificationConfiguration notificationConfiguration;
        private IOpenVpnEncryption openVpnEncryption;
        private String protocol;
        private boolean shouldOverrideMobileMtu;
        private List<String> splitTunnelApps;
        private ICredentialsAuthentication vpnAuthentication;
        private INotificationConfiguration vpnRevokedNotification;
    }

    @Override
    public OpenVpnLegacyConnection createVpnConnection(Context context, IVpnStateManager vpnStateManager, INetworkStateProvider networkStateProvider) {
        // Each setter returns the Builder, so the chain ends in build(), which creates the
        // connection after all four optional values are set.
        return new OpenVpnLegacyConnection.Builder(context, vpnStateManager, networkStateProvider, this.vpnAuthentication, this.openVpnEncryption, this.protocol, this.hostname, this.ipAddress, this.notificationConfiguration, this.attachment).setSplitTunnelApps(this.splitTunnelApps).setLocalLanEnabled(this.isLocalLanEnabled).setOverrideMobileMtu(this.shouldOverrideMobileMtu).setVpnRevokedNotification(this.vpnRevokedNotification).build();
    }

    @Override
    public String toString() {
        // Prints ten of the eleven fields, leaving out vpnRevokedNotification; string fields are
        // wrapped in single quotes.
        return "OpenVpnLegacyConfiguration{vpnAuthentication=" + this.vpnAuthentication + ", openVpnEncryption=" + this.openVpnEncryption + ", notificationConfiguration=" + this.notificationConfiguration + ", protocol='" + this.protocol + '\'' + ", hostname='" + this.hostname + '\'' + ", ipAddress='" + this.ipAddress + '\'' + ", attachment=" + this.attachment + ", splitTunnelApps=" + this.splitTunnelApps + ", isLocalLanEnabled=" + this.isLocalLanEnabled + ", shouldOverrideMobileMtu=" + this.shouldOverrideMobileMtu + '}';
    }
}
