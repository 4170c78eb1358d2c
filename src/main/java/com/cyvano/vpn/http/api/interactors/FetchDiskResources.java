package com.cyvano.vpn.http.api.interactors;

import android.content.Context;
import android.content.res.Resources;

import com.cyvano.vpn.http.api.R;
import com.cyvano.vpn.http.api.model.json.JsonProtocolList;
import com.cyvano.vpn.http.api.model.json.JsonServerList;

import W3.e_2;

import network.JsonParser;

/**
 * Reads the protocol and server lists from JSON bundled in the app's raw resources instead of from
 * the API.
 */
public final class FetchDiskResources {

    public FetchDiskResources() {

    }

    /**
     * Both methods parse with the same list classes as the API fetches, so the bundled files must
     * keep the API's JSON shape.
     */
    public final e_2 fetchDiskProtocols(Context context) {
        return e_2.x(context.getResources())
                .B(resources -> ((Resources) resources).openRawResource(R.raw.protocols))
                .r(new JsonParser(JsonProtocolList.class))
                .r(jsonProtocolList -> e_2.u(((JsonProtocolList) jsonProtocolList).getProtocols()));
    }

    public final e_2 fetchDiskServers(Context context) {
        return e_2.x(context.getResources())
                .B(resources -> ((Resources) resources).openRawResource(R.raw.servers))
                .r(new JsonParser(JsonServerList.class))
                .r(jsonServerList -> e_2.u(((JsonServerList) jsonServerList).getServers()));
    }

}
