/*
 * Reads and writes one server record as JSON through a streaming Jackson parser and generator, for
 * the LoganSquare library. parse checks that the current token opens an object, then hands each
 * key and its value to parseField, which fills the matching field of a new JsonServer and sends
 * each element of the "protocols" array to the JsonProtocol mapper held in a static field.
 * serialize goes the other way, reading through the getters and writing the same keys in
 * alphabetical order.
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

public final class JsonServer$$JsonObjectMapper extends JsonMapper<JsonServer> {
  /**
   * Looked up once when the class loads and shared by parseField and serialize for every protocol
   * element.
   */
  private static final JsonMapper<JsonProtocol> COM_CYVANO_VPN_HTTP_API_MODEL_JSON_JSONPROTOCOL__JSONOBJECTMAPPER = LoganSquare.mapperFor(JsonProtocol.class);

  @Override
  public JsonServer parse(JsonParser jsonParser) throws IOException {
    JsonServer instance = new JsonServer();
    // A parser that has not been advanced yet has no current token, so it is moved to the first
    // one; a parser handed in by an enclosing mapper already sits on the value and is left where
    // it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as JSON null or a number, is skipped whole and yields
    // null instead of a server.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField ignored a key whose value is an object or array, this skips to its matching
      // end so the next loop turn lands on a key; after a scalar or an array already consumed it
      // does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(JsonServer instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("city".equals(fieldName)) {
      // Keys not listed here are ignored; getValueAsString gives null when the value cannot be
      // read as text, such as JSON null, and the boolean, double and long reads give false or 0 in
      // the same case.
      instance.city = jsonParser.getValueAsString(null);
    }
    else if ("country".equals(fieldName)) {
      instance.country = jsonParser.getValueAsString(null);
    }
    else if ("exists".equals(fieldName)) {
      instance.exists = jsonParser.getValueAsBoolean();
    }
    else if ("ip_address".equals(fieldName)) {
      instance.ipAddress = jsonParser.getValueAsString(null);
    }
    else if ("latitude".equals(fieldName)) {
      instance.latitude = jsonParser.getValueAsDouble();
    }
    else if ("longitude".equals(fieldName)) {
      instance.longitude = jsonParser.getValueAsDouble();
    }
    else if ("maintenance".equals(fieldName)) {
      instance.maintenance = jsonParser.getValueAsBoolean();
    }
    else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
    else if ("pop".equals(fieldName)) {
      instance.pop = jsonParser.getValueAsString(null);
    }
    else if ("protocols".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<JsonProtocol> collection1 = new ArrayList<JsonProtocol>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object comes back as null from the protocol mapper and is
          // still added to the list.
          collection1.add(COM_CYVANO_VPN_HTTP_API_MODEL_JSON_JSONPROTOCOL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.protocols = collection1;
      }
      else {
        instance.protocols = null;
      }
    }
    else if ("scheduled_maintenance".equals(fieldName)) {
      instance.scheduledMaintenance = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(JsonServer object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out, while the primitive fields are always written, so a server parsed
    // without an "exists" key is written here with "exists" set to true.
    if (object.getCity() != null) {
      jsonGenerator.writeStringField("city", object.getCity());
    }
    if (object.getCountryCode() != null) {
      jsonGenerator.writeStringField("country", object.getCountryCode());
    }
    jsonGenerator.writeBooleanField("exists", object.isExists());
    if (object.getHost() != null) {
      jsonGenerator.writeStringField("ip_address", object.getHost());
    }
    jsonGenerator.writeNumberField("latitude", object.getLatitude());
    jsonGenerator.writeNumberField("longitude", object.getLongitude());
    jsonGenerator.writeBooleanField("maintenance", object.isMaintenance());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getPop() != null) {
      jsonGenerator.writeStringField("pop", object.getPop());
    }
    List<JsonProtocol> lslist = (List<JsonProtocol>) object.getProtocols();
    if (lslist != null) {
      jsonGenerator.writeFieldName("protocols");
      jsonGenerator.writeStartArray();
      for (JsonProtocol element : lslist) {
        // Null entries are skipped, so the written array can be shorter than the list.
        if (element != null) {
          COM_CYVANO_VPN_HTTP_API_MODEL_JSON_JSONPROTOCOL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("scheduled_maintenance", object.getScheduledMaintenance());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
