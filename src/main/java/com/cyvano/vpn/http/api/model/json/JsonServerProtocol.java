/*
 * Plain holder for a protocol's capacity and id, filled and written by its LoganSquare mapper.
 */
package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class JsonServerProtocol {

    int capacity;
    int id;
}
