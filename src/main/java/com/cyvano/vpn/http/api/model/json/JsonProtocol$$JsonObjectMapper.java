/*
 * Converts JsonProtocol objects to and from JSON for LoganSquare. parseField assigns the
 * package-private fields directly, which it can do because it is in the same package. Some JSON
 * keys differ from the field names: ikev2_hostname fills hostname and ikev2_remote_id fills
 * remoteId. serialize writes the same keys back.
 */
package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class JsonProtocol$$JsonObjectMapper extends JsonMapper<JsonProtocol> {
  
  public JsonProtocol parse(JsonParser jsonParser) throws IOException {
    // The new instance keeps its field initializers for hostname and remoteId, so a reply without
    // the ikev2 keys leaves those non-null.
    JsonProtocol instance = new JsonProtocol();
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

  public void parseField(JsonProtocol instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("capacity".equals(fieldName)) {
      // The int and boolean getters give 0 or false when the value is null or cannot be converted.
      instance.capacity = jsonParser.getValueAsInt();
    } else if ("cipher".equals(fieldName)) {
      instance.cipher = jsonParser.getValueAsString(null);
    } else if ("ikev2_hostname".equals(fieldName)) {
      // An explicit JSON null here replaces the initial value with null.
      instance.hostname = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsInt();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("port".equals(fieldName)) {
      instance.port = jsonParser.getValueAsInt();
    } else if ("protocol".equals(fieldName)) {
      instance.protocol = jsonParser.getValueAsString(null);
    } else if ("ikev2_remote_id".equals(fieldName)) {
      instance.remoteId = jsonParser.getValueAsString(null);
    } else if ("scramble_enabled".equals(fieldName)) {
      instance.scrambleEnabled = jsonParser.getValueAsBoolean();
    } else if ("scramble_word".equals(fieldName)) {
      instance.scrambleWord = jsonParser.getValueAsString(null);
    }
  }

  /**
   * Reads through the getters, so changing what a getter returns changes the JSON.
   */
  public void serialize(JsonProtocol object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // capacity, id, port and scramble_enabled are always written; the string fields are written
    // only when non-null.
    jsonGenerator.writeNumberField("capacity", object.getCapacity());
    if (object.getCipher() != null) {
      jsonGenerator.writeStringField("cipher", object.getCipher());
    }
    if (object.getHostname() != null) {
      jsonGenerator.writeStringField("ikev2_hostname", object.getHostname());
    }
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    jsonGenerator.writeNumberField("port", object.getPort());
    if (object.getProtocol() != null) {
      jsonGenerator.writeStringField("protocol", object.getProtocol());
    }
    if (object.getRemoteId() != null) {
      jsonGenerator.writeStringField("ikev2_remote_id", object.getRemoteId());
    }
    jsonGenerator.writeBooleanField("scramble_enabled", object.isScrambleEnabled());
    if (object.getScrambleWord() != null) {
      jsonGenerator.writeStringField("scramble_word", object.getScrambleWord());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
