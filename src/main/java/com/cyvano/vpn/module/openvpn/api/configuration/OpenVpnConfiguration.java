/*
 * Bundles what an OpenVPN connection needs: connection settings, authentication, a foreground and
 * a revoked notification configuration, and a configuration attachment. The constructor rejects
 * null for all five and stores them. createVpnConnection adds the caller's context, state manager
 * and network state provider and builds a new OpenVpnConnection. Each call yields a fresh
 * connection from the same stored values, so one configuration can back several connections.
 */
package com.cyvano.vpn.module.openvpn.api.configuration;

import android.content.Context;

import com.cyvano.vpn.module.common.api.IVpnStateManager;
import com.cyvano.vpn.module.common.api.attachment.ConfigurationAttachment;
import com.cyvano.vpn.module.common.api.configuration.IVpnConfiguration;
import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration;
import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider;
import com.cyvano.vpn.module.openvpn.api.auth.OpenVpnAuth;
import com.cyvano.vpn.module.openvpn.api.connection.OpenVpnConnection;

import kotlin.jvm.internal.Intrinsics;

public final class OpenVpnConfiguration implements IVpnConfiguration<OpenVpnConnection> {
	private final ConfigurationAttachment configurationAttachment;
	private final INotificationConfiguration foregroundNotification;
	private final OpenVpnAuth openVpnAuth;
	private final ConnectionConfiguration profile;
	private final INotificationConfiguration revokedNotification;

	@Override
	public OpenVpnConnection createVpnConnection(Context context, IVpnStateManager vpnStateManager, INetworkStateProvider networkStateProvider) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(vpnStateManager, "vpnStateManager");
		Intrinsics.checkNotNullParameter(networkStateProvider, "networkStateProvider");
		// Argument order must match the OpenVpnConnection constructor; the two notification
		// arguments share a type, so swapping them would still compile but pass each one into the
		// other's parameter.
		return new OpenVpnConnection(context, this.profile, this.openVpnAuth, vpnStateManager, networkStateProvider, this.foregroundNotification, this.revokedNotification, this.configurationAttachment);
	}

	public OpenVpnConfiguration(ConnectionConfiguration connectionConfiguration, OpenVpnAuth openVpnAuth, INotificationConfiguration foregroundNotification, INotificationConfiguration revokedNotification, ConfigurationAttachment configurationAttachment) {
		// The check reports this argument under the name "profile", the field it fills.
		Intrinsics.checkNotNullParameter(connectionConfiguration, "profile");
		Intrinsics.checkNotNullParameter(openVpnAuth, "openVpnAuth");
		Intrinsics.checkNotNullParameter(foregroundNotification, "foregroundNotification");
		Intrinsics.checkNotNullParameter(revokedNotification, "revokedNotification");
		Intrinsics.checkNotNullParameter(configurationAttachment, "configurationAttachment");
		this.profile = connectionConfiguration;
		this.openVpnAuth = openVpnAuth;
		this.foregroundNotification = foregroundNotification;
		this.revokedNotification = revokedNotification;
		this.configurationAttachment = configurationAttachment;
	}
}
