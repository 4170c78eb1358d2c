/*
 * A wrapper for a protocols array. LoganSquare maps the package-private field under the key
 * protocols, and the getter returns that same list object.
 */
package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class JsonProtocolList {

    List<JsonProtocol> protocols;

    public JsonProtocolList() {
    }

    public List getProtocols() {
        return protocols;
    }
}
