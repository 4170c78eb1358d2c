/*
 * Converts LoginRequest to and from JSON for LoganSquare, going through the class's getters and
 * setters because its fields are private. The login request builder's LoganSquare.serialize call
 * produces the request body from serialize here, which writes each non-null field as a string
 * under its snake_case name. parse and parseField do the reverse, filling an instance made with
 * the no-argument constructor.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LoginRequest$$JsonObjectMapper extends JsonMapper<LoginRequest> {

  public LoginRequest parse(JsonParser jsonParser) throws IOException {
    LoginRequest instance = new LoginRequest();
    // A parser that has not started is advanced onto its first token before the type of that token
    // is checked.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that starts with anything but an object gives null without reading any field.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      // parseField is called with the parser on the value token; skipChildren then steps over any
      // nested object or array that parseField ignored, keeping the loop on field names.
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(LoginRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Names are matched exactly and case-sensitively, so a key such as "deviceModel" is ignored. A
    // name that appears twice is set twice, so the last value wins.
    if ("api_key".equals(fieldName)) {
      instance.setApiKey(jsonParser.getValueAsString(null));
    } else if ("client_name".equals(fieldName)) {
      instance.setClientName(jsonParser.getValueAsString(null));
    } else if ("device_model".equals(fieldName)) {
      instance.setDeviceModel(jsonParser.getValueAsString(null));
    } else if ("password".equals(fieldName)) {
      instance.setPassword(jsonParser.getValueAsString(null));
    } else if ("sdk_version".equals(fieldName)) {
      instance.setSdkVersion(jsonParser.getValueAsString(null));
    } else if ("username".equals(fieldName)) {
      instance.setUsername(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(LoginRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, the caller has opened the enclosing object itself and is
    // left to write the braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Fields are written in alphabetical order of their JSON names and only when non-null; a
    // request holding only a username and password, for example, serializes as password then
    // username, with no api_key entry.
    if (object.getApiKey() != null) {
      jsonGenerator.writeStringField("api_key", object.getApiKey());
    }
    if (object.getClientName() != null) {
      jsonGenerator.writeStringField("client_name", object.getClientName());
    }
    if (object.getDeviceModel() != null) {
      jsonGenerator.writeStringField("device_model", object.getDeviceModel());
    }
    if (object.getPassword() != null) {
      jsonGenerator.writeStringField("password", object.getPassword());
    }
    if (object.getSdkVersion() != null) {
      jsonGenerator.writeStringField("sdk_version", object.getSdkVersion());
    }
    if (object.getUsername() != null) {
      jsonGenerator.writeStringField("username", object.getUsername());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
