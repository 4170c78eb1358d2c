/*
 * Converts RefreshRequest to and from JSON for LoganSquare by reading and writing its
 * package-private fields directly, which works because both classes share a package. The refresh
 * request builder's LoganSquare.serialize call produces the body from serialize here. parse,
 * through parseField, fills an instance made with the no-argument constructor.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RefreshRequest$$JsonObjectMapper extends JsonMapper<RefreshRequest> {
  @Override
  public RefreshRequest parse(JsonParser jsonParser) throws IOException {
    RefreshRequest instance = new RefreshRequest();
    // A parser that has not started is advanced once; input that is not an object, such as a bare
    // string, gives null instead of an empty request.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren steps over a nested value under an unknown name so the loop resumes at the
      // next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RefreshRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Only these exact snake_case names are matched. access_token and refresh_token are both
    // strings, so a body with the two keys exchanged would parse without error into swapped
    // fields.
    if ("access_token".equals(fieldName)) {
      instance.accessToken = jsonParser.getValueAsString(null);
    } else if ("api_key".equals(fieldName)) {
      instance.apiKey = jsonParser.getValueAsString(null);
    } else if ("client_name".equals(fieldName)) {
      instance.clientName = jsonParser.getValueAsString(null);
    } else if ("refresh_token".equals(fieldName)) {
      instance.refreshToken = jsonParser.getValueAsString(null);
    } else if ("sdk_version".equals(fieldName)) {
      instance.sdkVersion = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(RefreshRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted, so a request made with the no-argument constructor serializes to {}
    // when writeStartAndEnd is true.
    if (object.accessToken != null) {
      jsonGenerator.writeStringField("access_token", object.accessToken);
    }
    if (object.apiKey != null) {
      jsonGenerator.writeStringField("api_key", object.apiKey);
    }
    if (object.clientName != null) {
      jsonGenerator.writeStringField("client_name", object.clientName);
    }
    if (object.refreshToken != null) {
      jsonGenerator.writeStringField("refresh_token", object.refreshToken);
    }
    if (object.sdkVersion != null) {
      jsonGenerator.writeStringField("sdk_version", object.sdkVersion);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
