package com.cyvano.vpn.core;

import W3.e_2;

import com.cyvano.vpn.http.interactor.update.UpdateServers;
import com.cyvano.vpn.models.Server;

import d3.l_2;

import e3.m_2;
import e3.n_2;

final class VpnStatusManager$getServerMaintenanceStatus$1 extends n_2 implements l_2 {
    final long $sixHoursFromNow;
    final VpnStatusManager this$0;

    /**
     * Load 0 never counts as maintenance; any other load below the six-hour cutoff does. The
     * flagged copy, not the input, is sent to updateServer.
     */
    public final e_2 toUpdateStatus(Server server) {
        boolean isInMaintenance = server.getLoad() != 0L && server.getLoad() < $sixHoursFromNow;
        UpdateServers updateServers = VpnStatusManager.getUpdateServers(this$0);
        VpnStatusManager vpnStatusManager = this$0;
        m_2.d(server);
        return updateServers.updateServer(VpnStatusManager.copyServerWithFlag(vpnStatusManager, server, isInMaintenance));
    }

    @Override
    public Object k(Object obj) {
        return toUpdateStatus((Server) obj);
    }

    VpnStatusManager$getServerMaintenanceStatus$1(long sixHoursFromNow, VpnStatusManager vpnStatusManager) {
        super(1);
        $sixHoursFromNow = sixHoursFromNow;
        this$0 = vpnStatusManager;
    }
}
