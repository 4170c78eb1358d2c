package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.http.interactor.get.GetPops;

import rx.Observable;
import rx.functions.Func1;

public class ServerJoinToPopJoinFunction implements Func1<ServerJoin, Observable> {
    private GetPops getPops;

    public ServerJoinToPopJoinFunction(GetPops getPops) {
        this.getPops = getPops;
    }

    /**
     * Pops are looked up by the joined server's pop; the raw Observable is passed
     * through unchanged.
     */
    public Observable toPopJoin(ServerJoin serverJoin) {
        return getPops.getPopsByCode(serverJoin.getServer().getPop());
    }

    @Override
    public Observable call(ServerJoin serverJoin) {
        return toPopJoin(serverJoin);
    }
}
