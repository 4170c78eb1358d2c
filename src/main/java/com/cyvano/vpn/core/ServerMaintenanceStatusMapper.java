package com.cyvano.vpn.core;

import com.cyvano.vpn.core.configuration.VpnMaintenanceStatus;
import com.cyvano.vpn.core.connection.VpnMaintenance;
import com.cyvano.vpn.models.Server;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ServerMaintenanceStatusMapper extends Lambda implements Function1 {
    final Server $server;
    final long $twoHoursFromNow;

    public final VpnMaintenance toMaintenance(Server server) {
        // Servers not flagged for maintenance map to ACTIVE. Flagged ones map by their scheduled
        // maintenance time against the two-hour cutoff.
        // Every result carries the server captured at the call, not the one passed in.
        return !server.isMaintenance() ? new VpnMaintenance(VpnMaintenanceStatus.ACTIVE, $server) : server.getScheduledMaintenance() < $twoHoursFromNow ? new VpnMaintenance(VpnMaintenanceStatus.IN_MAINTENANCE, $server) : new VpnMaintenance(VpnMaintenanceStatus.UPCOMING_MAINTENANCE, $server);
    }

    @Override
    public Object invoke(Object obj) {
        return toMaintenance((Server) obj);
    }

    ServerMaintenanceStatusMapper(long twoHoursFromNow, Server server) {
        super(1);
        $twoHoursFromNow = twoHoursFromNow;
        $server = server;
    }
}
