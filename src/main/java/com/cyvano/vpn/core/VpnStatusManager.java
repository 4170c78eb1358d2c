package com.cyvano.vpn.core;

import W3.e_2;

import com.cyvano.vpn.core.connection.VpnMaintenance;
import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.http.interactor.update.UpdateServers;
import com.cyvano.vpn.models.Server;

import d3.l_2;

import e3.m_2;

public final class VpnStatusManager {

    private final GetServers getServers;
    private final UpdateServers updateServers;

    public VpnStatusManager(GetServers getServers, UpdateServers updateServers) {
        m_2.g(getServers, "getServers");
        m_2.g(updateServers, "updateServers");
        this.getServers = getServers;
        this.updateServers = updateServers;
    }

    /**
     * Only premium, host, country, city and load are copied along with the new flag; every other
     * field of the source server is left out.
     */
    private final Server buildServerWithFlag(Server server, boolean isInMaintenance) {
        Server build = Server.builder().premium(server.isPremium()).host(server.getHost()).country(server.getCountry()).city(server.getCity()).load(server.getLoad()).inMaintenance(isInMaintenance).build();
        m_2.f(build, "build(...)");
        return build;
    }

    /**
     * Static bridge that lets the helper classes reach the private builder.
     */
    public static final Server copyServerWithFlag(VpnStatusManager vpnStatusManager, Server server, boolean isInMaintenance) {
        return vpnStatusManager.buildServerWithFlag(server, isInMaintenance);
    }

    private static final VpnMaintenance getServerMaintenanceStatus$lambda$1$lambda$0(l_2 tmp0, Object obj) {
        m_2.g(tmp0, "$tmp0");
        return (VpnMaintenance) tmp0.k(obj);
    }

    public static final UpdateServers getUpdateServers(VpnStatusManager vpnStatusManager) {
        return vpnStatusManager.updateServers;
    }

    private static final e_2 getServerMaintenanceStatus$lambda$1(l_2 tmp0, Object obj) {
        m_2.g(tmp0, "$tmp0");
        return (e_2) tmp0.k(obj);
    }

    /**
     * The server is first re-saved with a flag judged against a six-hour cutoff, and the result is
     * then classified against a two-hour cutoff.
     */
    public final e_2 getServerMaintenanceStatus(Server server) {
        m_2.g(server, "server");
        // Maintenance times are compared in epoch seconds.
        long currentTimeMillis = System.currentTimeMillis();
        // Example: at 1,000,000,000 ms, now is 1,000,000 s, the six-hour cutoff is 1,021,600 and
        // the two-hour cutoff is 1,007,200. The two cutoffs come from separate clock reads.
        long millisPerSecond = 1000;
        long sixHoursFromNow = currentTimeMillis / millisPerSecond + 21600L;
        long twoHoursFromNow = System.currentTimeMillis() / millisPerSecond + 7200L;
        e_2 serverObservable = e_2.x(server);
        VpnStatusManager$getServerMaintenanceStatus$1 vpnStatusManager$getServerMaintenanceStatus$1 = new VpnStatusManager$getServerMaintenanceStatus$1(sixHoursFromNow, this);
        e_2 updatedServer = serverObservable.r(obj -> getServerMaintenanceStatus$lambda$1(vpnStatusManager$getServerMaintenanceStatus$1, obj));
        VpnStatusManager$getServerMaintenanceStatus$2 vpnStatusManager$getServerMaintenanceStatus$2 = new VpnStatusManager$getServerMaintenanceStatus$2(twoHoursFromNow, server);
        e_2 maintenanceStatus = updatedServer.B(obj -> getServerMaintenanceStatus$lambda$1$lambda$0(vpnStatusManager$getServerMaintenanceStatus$2, obj));
        m_2.f(maintenanceStatus, "map(...)");
        return maintenanceStatus;
    }
}
