/*
 * Translates each library status callback into the module's state codes: after the base
 * VpnStateListener handles it, OpenVpnStateTranslation parses the status string and the resulting
 * code becomes the owning OpenVpnConnection's currentState. It receives callbacks only while that
 * connection's isListening flag is true.
 */
package com.cyvano.vpn.module.openvpn.api.connection;

import com.cyvano.vpn.module.common.api.IVpnStateListener;
import com.cyvano.vpn.module.common.api.IVpnStateManager;
import com.cyvano.vpn.module.openvpn.api.extension.StringExtensionsKt;
import com.cyvano.vpn.module.openvpn.api.service.IOpenVpnState;
import com.cyvano.vpn.module.openvpn.api.state.OpenVpnStateTranslation;

import de.blinkt.wlvpnopenvpn.core.ConnectionStatus;

public final class OpenVpnStateListener extends VpnStateListener {
    final OpenVpnConnection connection;

    /**
     * Created once in OpenVpnConnection's constructor with that connection's state manager.
     */
    OpenVpnStateListener(OpenVpnConnection openVpnConnection, IVpnStateManager iVpnStateManager) {
        super(iVpnStateManager);
        this.connection = openVpnConnection;
    }

    @Override // com.cyvano.vpn.module.openvpn.api.connection.VpnStateListener
    public void onStateChanged(String statusString, String logMessage, int localizedResId, ConnectionStatus status) {
        super.onStateChanged(statusString, logMessage, localizedResId, status);
        IOpenVpnState iOpenVpnStateParseState = OpenVpnStateTranslation.parseState(statusString);
        // Writing here keeps getCurrentState and the revoke receiver in step with states the
        // library reports, not only with those connect and disconnect set.
        OpenVpnConnection.access$setCurrentState$p(this.connection, iOpenVpnStateParseState.getVpnState());
        int i = OpenVpnConnection.access$getCurrentState$p(this.connection);
        // Remove the password files once disconnected or failed
        if (i == IVpnStateListener.STATE_DISCONNECTED || i == IVpnStateListener.STATE_DISCONNECTED_ERROR) {
            StringExtensionsKt.deleteFile(OpenVpnConnection.access$getLegacyPasswordFilePath$p(this.connection));
            StringExtensionsKt.deleteFile(OpenVpnConnection.access$getPasswordFilePath$p(this.connection));
        }
    }
}
