/*
 * Wraps the "servers" array of the response; getServers gives null when that key was missing or
 * not an array.
 */
package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class JsonServerList {

    List<JsonServer> servers;

    public List getServers() {
        return servers;
    }
}
