/*
 * Immutable value pairing a maintenance status with the server it applies to. equals, hashCode and
 * toString are based on both fields, so two instances with the same status and equal servers
 * compare equal.
 */
package com.cyvano.vpn.core.connection;

import com.cyvano.vpn.core.configuration.VpnMaintenanceStatus;
import com.cyvano.vpn.models.Server;

import kotlin.jvm.internal.Intrinsics;

/**
 * This contains detailed information related to the server maintenance.
 */
public final class VpnMaintenance {

    private final VpnMaintenanceStatus status;
    private final Server connectedServer;

    public VpnMaintenance(VpnMaintenanceStatus status, Server connectedServer) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(connectedServer, "connectedServer");
        this.status = status;
        this.connectedServer = connectedServer;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VpnMaintenance)) {
            return false;
        }
        VpnMaintenance vpnMaintenance = (VpnMaintenance) other;
        // The status is compared by identity, and the server through Intrinsics.areEqual, which
        // falls back to the server's own equals.
        if (this.status != vpnMaintenance.status) {
            return false;
        }
        return Intrinsics.areEqual(this.connectedServer, vpnMaintenance.connectedServer);
    }

    @Override
    public int hashCode() {
        // The constructor checks keep both fields non-null, so neither hashCode call can meet
        // null; for example, a status hash of 3 and a server hash of 10 give 3 * 31 + 10 = 103.
        return (this.status.hashCode() * 31) + this.connectedServer.hashCode();
    }

    @Override
    public String toString() {
        VpnMaintenanceStatus vpnMaintenanceStatus = this.status;
        Server server = this.connectedServer;
        return "VpnMaintenance(status=" + vpnMaintenanceStatus + ", connectedServer=" + server + ")";
    }
}
