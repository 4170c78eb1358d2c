/*
 * Turns a Server into the Observable that the GetPops given at construction returns for it. call
 * only delegates to toPopJoin, and the resulting Observable is raw and untyped.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.models.Server;

import rx.Observable;
import rx.functions.Func1;

public class ServerToPopJoinFunction implements Func1<Server, Observable> {
    private GetPops getPops;

    public ServerToPopJoinFunction(GetPops getPops) {
        this.getPops = getPops;
    }

    /**
     * The server's pop is passed as the code argument to getPopsByCode.
     */
    public Observable toPopJoin(Server server) {
        return getPops.getPopsByCode(server.getPop());
    }

    @Override
    public Observable call(Server server) {
        return toPopJoin(server);
    }
}
