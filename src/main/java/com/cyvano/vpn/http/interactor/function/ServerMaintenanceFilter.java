package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.models.Server;

import rx.functions.Func1;

public final class ServerMaintenanceFilter implements Func1<ServerJoin, Boolean> {

    public ServerMaintenanceFilter() {}

    public Boolean isAvailable(ServerJoin serverJoin) {
        Server server = serverJoin.getServer();

        // Milliseconds become seconds, e.g. 1,700,000,000,000 ms gives 1,700,000,000, the unit
        // serverTime is compared in.
        long currentTime = System.currentTimeMillis() / 1000L;
        long serverTime = server.getScheduledMaintenance();
        long sixHours = 21600; // 6 hours in seconds

        // True once now passes six hours before serverTime; e.g. serverTime 100000 gives true for
        // any now above 78400.
        boolean maintenanceWithinSixHours = (currentTime > (serverTime - sixHours));
        // Check the server status - if it's already flagged for maintenance, we leave it alone
        // Check if server is not flagged for maintenance and still exists
        // Also we check that the timestamp is empty OR it is at least six hours ahead of the current time
        return !server.isMaintenance() && server.isExists() && (serverTime == 0 || !maintenanceWithinSixHours);
    }

    @Override
    public Boolean call(ServerJoin serverJoin) {
        return isAvailable(serverJoin);
    }
}
