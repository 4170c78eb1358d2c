package com.cyvano.vpn.http.api.interceptors;

import java.util.concurrent.TimeUnit;

import y3.D_2;
import y3.w_2;

public final class ServersListInterceptor implements w_2 {

    private final String serversEndpoint;

    public ServersListInterceptor(String serversEndpoint) {
        this.serversEndpoint = serversEndpoint;
    }

    @Override
    public D_2 a(w_2.a_2 chain) {
        // Only requests judged to target serversEndpoint take the branch below; all others go on
        // with unchanged settings.
        boolean isServersRequest = m3.h_2.u(String.valueOf(chain.c().j()), serversEndpoint, false, 2, null);
        if (isServersRequest) {
            // Requests to the servers endpoint get a 40 second timeout.
            return chain
                    .a(40, TimeUnit.SECONDS)
                    .d(chain.c());
        }

        return chain.d(chain.c());
    }
}
