package com.cyvano.vpn.core;

import com.cyvano.vpn.core.configuration.VpnMaintenanceStatus;
import com.cyvano.vpn.core.connection.VpnMaintenance;
import com.cyvano.vpn.models.Server;

import d3.l_2;

import e3.n_2;

final class VpnStatusManager$getServerMaintenanceStatus$2 extends n_2 implements l_2 {
    final Server $server;
    final long $twoHoursFromNow;

    public final VpnMaintenance toMaintenance(Server server) {
        // Offline servers map to ACTIVE. Online ones map by load against the two-hour cutoff.
        // Every result carries the server captured at the call, not the one passed in.
        return !server.isOnline() ? new VpnMaintenance(VpnMaintenanceStatus.ACTIVE, $server) : server.getLoad() < $twoHoursFromNow ? new VpnMaintenance(VpnMaintenanceStatus.IN_MAINTENANCE, $server) : new VpnMaintenance(VpnMaintenanceStatus.UPCOMING_MAINTENANCE, $server);
    }

    @Override
    public Object k(Object obj) {
        return toMaintenance((Server) obj);
    }

    VpnStatusManager$getServerMaintenanceStatus$2(long twoHoursFromNow, Server server) {
        super(1);
        $twoHoursFromNow = twoHoursFromNow;
        $server = server;
    }
}
