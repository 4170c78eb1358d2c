/*
 * Reads and writes the top-level server list object as JSON for LoganSquare. parse walks the keys
 * of one object and lets parseField handle the only key it knows, "servers", whose array elements
 * each go to the JsonServer mapper; other keys are skipped with their contents. serialize writes
 * the same key back through getServers.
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

public final class JsonServerList$$JsonObjectMapper extends JsonMapper<JsonServerList> {
  private static final JsonMapper<JsonServer> COM_CYVANO_VPN_HTTP_API_MODEL_JSON_JSONSERVER__JSONOBJECTMAPPER = LoganSquare.mapperFor(JsonServer.class);

  @Override
  public JsonServerList parse(JsonParser jsonParser) throws IOException {
    JsonServerList instance = new JsonServerList();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object gives null rather than a list object with no
    // servers.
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

  @Override
  public void parseField(JsonServerList instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("servers".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<JsonServer> collection1 = new ArrayList<JsonServer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object is parsed to null and still added, so the list can
          // hold null entries.
          collection1.add(COM_CYVANO_VPN_HTTP_API_MODEL_JSON_JSONSERVER__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.servers = collection1;
      }
      else {
        // A JSON null or any other non-array value leaves servers null, as does a missing key.
        instance.servers = null;
      }
    }
  }

  @Override
  public void serialize(JsonServerList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<JsonServer> lslist = (List<JsonServer>) object.getServers();
    if (lslist != null) {
      jsonGenerator.writeFieldName("servers");
      jsonGenerator.writeStartArray();
      for (JsonServer element : lslist) {
        // Null entries are skipped, so a list that holds them writes a shorter array than its
        // size.
        if (element != null) {
          COM_CYVANO_VPN_HTTP_API_MODEL_JSON_JSONSERVER__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
