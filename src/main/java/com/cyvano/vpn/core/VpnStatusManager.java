/*
 * Works out a server's maintenance status as an Rx stream. getServerMaintenanceStatus() emits the
 * server once and flags it when its scheduled time is non-zero and before a six-hour cutoff. It
 * sends the flagged copy through UpdateServers and maps what that emits to ACTIVE, IN_MAINTENANCE
 * or UPCOMING_MAINTENANCE against a two-hour cutoff. Both cutoffs are fixed when the method is
 * called, but the update only runs once the returned Observable is subscribed.
 */
package com.cyvano.vpn.core;

import rx.Observable;

import com.cyvano.vpn.core.connection.VpnMaintenance;
import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.http.interactor.update.UpdateServers;
import com.cyvano.vpn.models.Server;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class VpnStatusManager {

    private final GetServers getServers;
    private final UpdateServers updateServers;

    public VpnStatusManager(GetServers getServers, UpdateServers updateServers) {
        Intrinsics.checkNotNullParameter(getServers, "getServers");
        Intrinsics.checkNotNullParameter(updateServers, "updateServers");
        this.getServers = getServers;
        this.updateServers = updateServers;
    }

    /**
     * Only exists, host, name, pop and scheduled maintenance are copied along with the new
     * flag; every other field of the source server is left out.
     */
    private final Server buildServerWithFlag(Server server, boolean isInMaintenance) {
        Server build = Server.builder().setExists(server.isExists()).setHost(server.getHost()).setName(server.getName()).setPop(server.getPop()).setScheduledMaintenance(server.getScheduledMaintenance()).setMaintenance(isInMaintenance).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    /**
     * These static accessors let the separate lambda classes reach the private copy builder and
     * the updateServers field.
     */
    public static final Server copyServerWithFlag(VpnStatusManager vpnStatusManager, Server server, boolean isInMaintenance) {
        return vpnStatusManager.buildServerWithFlag(server, isInMaintenance);
    }

    private static final VpnMaintenance getServerMaintenanceStatus$lambda$1$lambda$0(Function1 tmp0, Object obj) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (VpnMaintenance) tmp0.invoke(obj);
    }

    public static final UpdateServers getUpdateServers(VpnStatusManager vpnStatusManager) {
        return vpnStatusManager.updateServers;
    }

    private static final Observable getServerMaintenanceStatus$lambda$1(Function1 tmp0, Object obj) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (Observable) tmp0.invoke(obj);
    }

    public final Observable getServerMaintenanceStatus(Server server) {
        Intrinsics.checkNotNullParameter(server, "server");
        // Maintenance times are compared in epoch seconds.
        long currentTimeMillis = System.currentTimeMillis();
        long millisPerSecond = 1000;
        // Example: at 1,000,000,000,000 ms the six-hour cutoff is 1,000,000,000 + 21,600 =
        // 1,000,021,600 s. The two-hour cutoff reads the clock again, giving about 1,000,007,200
        // s.
        long sixHoursFromNow = currentTimeMillis / millisPerSecond + 21600L;
        long twoHoursFromNow = System.currentTimeMillis() / millisPerSecond + 7200L;
        Observable serverObservable = Observable.just(server);
        ServerMaintenanceFlagUpdater flagUpdater = new ServerMaintenanceFlagUpdater(sixHoursFromNow, this);
        // Example: a server scheduled at 1,000,010,000 s is flagged, being under 1,000,021,600. If
        // the server emitted by updateServer keeps the flag, it maps to UPCOMING_MAINTENANCE,
        // since it is not under 1,000,007,200.
        Observable updatedServer = serverObservable.flatMap(obj -> getServerMaintenanceStatus$lambda$1(flagUpdater, obj));
        ServerMaintenanceStatusMapper statusMapper = new ServerMaintenanceStatusMapper(twoHoursFromNow, server);
        Observable maintenanceStatus = updatedServer.map(obj -> getServerMaintenanceStatus$lambda$1$lambda$0(statusMapper, obj));
        Intrinsics.checkNotNullExpressionValue(maintenanceStatus, "map(...)");
        return maintenanceStatus;
    }
}
