/*
 * Reads the protocol and server lists bundled as raw app resources and emits their entries one at
 * a time. Both methods wrap the context's Resources in a single-item observable, open a raw
 * resource stream, parse it with a JsonParser bound to the list class, then flatten the list into
 * its elements.
 */
package com.cyvano.vpn.http.api.interactors;

import android.content.Context;

import com.cyvano.vpn.http.api.ResourceIds;
import com.cyvano.vpn.http.api.model.json.JsonProtocolList;
import com.cyvano.vpn.http.api.model.json.JsonServerList;

import rx.Observable;

import network.JsonParser;

public final class FetchDiskResources {

    public FetchDiskResources() {

    }

    public final Observable fetchDiskProtocols(Context context) {
        // Resources are fetched when the method is called, but the raw stream is opened only on
        // subscription, once per subscriber.
        return Observable.just(context.getResources())
                .map(resources -> resources.openRawResource(ResourceIds.raw.protocols))
                .flatMap(new JsonParser(JsonProtocolList.class))
                .flatMap(jsonProtocolList -> Observable.from(((JsonProtocolList) jsonProtocolList).getProtocols()));
    }

    public final Observable fetchDiskServers(Context context) {
        // Same pipeline as fetchDiskProtocols; only the resource id and list class differ.
        return Observable.just(context.getResources())
                .map(resources -> resources.openRawResource(ResourceIds.raw.servers))
                .flatMap(new JsonParser(JsonServerList.class))
                .flatMap(jsonServerList -> Observable.from(((JsonServerList) jsonServerList).getServers()));
    }

}
