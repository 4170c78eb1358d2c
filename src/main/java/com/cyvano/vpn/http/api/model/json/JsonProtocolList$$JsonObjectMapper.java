/*
 * Converts JsonProtocolList objects to and from JSON for LoganSquare. The only key is protocols,
 * an array of protocol objects. On input, each array element is handed to the shared JsonProtocol
 * mapper; on output, each non-null entry is written through that same mapper.
 */
package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class JsonProtocolList$$JsonObjectMapper extends JsonMapper<JsonProtocolList> {

  private static final JsonMapper<JsonProtocol> COM_CYVANO_VPN_HTTP_API_MODEL_JSON_JSONPROTOCOL__JSONOBJECTMAPPER = LoganSquare.mapperFor(JsonProtocol.class);

  public JsonProtocolList parse(JsonParser jsonParser) throws IOException {
    JsonProtocolList instance = new JsonProtocolList();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(JsonProtocolList instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("protocols".equals(fieldName)) {
      // A value that is not an array, JSON null included, sets the list to null rather than empty.
      // An empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<JsonProtocol> collection1 = new ArrayList<JsonProtocol>();
        // Each nextToken lands on the first token of an element, and the JsonProtocol mapper
        // consumes the whole element. An element that is not an object, such as null, adds a null
        // entry to the list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_CYVANO_VPN_HTTP_API_MODEL_JSON_JSONPROTOCOL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.protocols = collection1;
      } else {
        instance.protocols = null;
      }
    }
  }

  public void serialize(JsonProtocolList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<JsonProtocol> lslist1 = object.getProtocols();
    // A null list leaves the protocols key out entirely.
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("protocols");
      jsonGenerator.writeStartArray();
      for (JsonProtocol lslistitem1 : lslist1) {
        // Null entries are dropped on output, so a list parsed from an array of one object and one
        // null serializes back with one element.
        if (lslistitem1 != null) {
          COM_CYVANO_VPN_HTTP_API_MODEL_JSON_JSONPROTOCOL__JSONOBJECTMAPPER.serialize(lslistitem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
