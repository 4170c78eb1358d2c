package com.cyvano.vpn.core;

import rx.Observable;

import com.cyvano.vpn.http.interactor.update.UpdateServers;
import com.cyvano.vpn.models.Server;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ServerMaintenanceFlagUpdater extends Lambda implements Function1 {
    final long $sixHoursFromNow;
    final VpnStatusManager this$0;

    /**
     * A scheduled maintenance time of 0 never counts as maintenance; any other time below the
     * six-hour cutoff does. The
     * flagged copy, not the input, is sent to updateServer.
     */
    public final Observable toUpdateStatus(Server server) {
        boolean isInMaintenance = server.getScheduledMaintenance() != 0L && server.getScheduledMaintenance() < $sixHoursFromNow;
        UpdateServers updateServers = VpnStatusManager.getUpdateServers(this$0);
        VpnStatusManager vpnStatusManager = this$0;
        Intrinsics.checkNotNull(server);
        return updateServers.updateServer(VpnStatusManager.copyServerWithFlag(vpnStatusManager, server, isInMaintenance));
    }

    @Override
    public Object invoke(Object obj) {
        return toUpdateStatus((Server) obj);
    }

    ServerMaintenanceFlagUpdater(long sixHoursFromNow, VpnStatusManager vpnStatusManager) {
        super(1);
        $sixHoursFromNow = sixHoursFromNow;
        this$0 = vpnStatusManager;
    }
}
