/*
 * Converts LoginResponse objects to and from JSON for LoganSquare, using Jackson's streaming
 * parser and generator. parse walks one JSON object token by token and hands each key to
 * parseField, which picks the matching setter. The nested auth object goes to the shared
 * LoginRequestAuth mapper in both directions. serialize writes the same keys back: numeric fields
 * are always written, and string or object fields are skipped when null.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LoginResponse$$JsonObjectMapper extends JsonMapper<LoginResponse> {

  /**
   * Looked up once when the class loads, then reused for every nested auth object.
   */
  private static final JsonMapper<LoginRequestAuth> COM_CYVANO_VPN_HTTP_API_MODEL_AUTH_LOGINREQUESTAUTH__JSONOBJECTMAPPER = LoganSquare.mapperFor(LoginRequestAuth.class);

  public LoginResponse parse(JsonParser jsonParser) throws IOException {
    LoginResponse instance = new LoginResponse();
    // A fresh parser has no current token yet, so it is advanced once. A parser already positioned
    // by an enclosing mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as JSON null or an array, is skipped whole and gives
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key onto its value, so parseField reads the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever object or array parseField left unread, such as the value of an unknown
      // key, so the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(LoginResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown keys match no branch and are ignored. The numeric getters convert where they can, so
    // a string "42" becomes 42, while null or text that is not a number gives 0.
    if ("access_expire_epoch".equals(fieldName)) {
      instance.setAccessExpireEpoch(jsonParser.getValueAsLong());
    } else if ("access_token".equals(fieldName)) {
      instance.setAccessToken(jsonParser.getValueAsString(null));
    } else if ("account_status".equals(fieldName)) {
      instance.setAccountStatus(jsonParser.getValueAsInt());
    } else if ("account_type".equals(fieldName)) {
      instance.setAccountType(jsonParser.getValueAsInt());
    } else if ("braze_id".equals(fieldName)) {
      instance.setBrazeId(jsonParser.getValueAsString(null));
    } else if ("email".equals(fieldName)) {
      instance.setEmail(jsonParser.getValueAsString(null));
    } else if ("auth".equals(fieldName)) {
      instance.setLoginRequestAuth(COM_CYVANO_VPN_HTTP_API_MODEL_AUTH_LOGINREQUESTAUTH__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("refresh_token".equals(fieldName)) {
      instance.setRefreshToken(jsonParser.getValueAsString(null));
    } else if ("sub_end_epoch".equals(fieldName)) {
      instance.setSubEndEpoch(jsonParser.getValueAsLong());
    } else if ("uid".equals(fieldName)) {
      instance.setUid(jsonParser.getValueAsString(null));
    }
  }

  /**
   * writeStartAndEnd is false when the caller has already opened the enclosing object, so the
   * fields go straight into it.
   */
  public void serialize(LoginResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are written whatever their value, so an unset one goes out as 0.
    jsonGenerator.writeNumberField("access_expire_epoch", object.getAccessExpireEpoch());
    if (object.getAccessToken() != null) {
      jsonGenerator.writeStringField("access_token", object.getAccessToken());
    }
    jsonGenerator.writeNumberField("account_status", object.getAccountStatus());
    jsonGenerator.writeNumberField("account_type", object.getAccountType());
    if (object.getBrazeId() != null) {
      jsonGenerator.writeStringField("braze_id", object.getBrazeId());
    }
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }
    if (object.getLoginRequestAuth() != null) {
      jsonGenerator.writeFieldName("auth");
      // Passing true makes the nested mapper write its own braces around the auth fields.
      COM_CYVANO_VPN_HTTP_API_MODEL_AUTH_LOGINREQUESTAUTH__JSONOBJECTMAPPER.serialize(object.getLoginRequestAuth(), jsonGenerator, true);
    }
    if (object.getRefreshToken() != null) {
      jsonGenerator.writeStringField("refresh_token", object.getRefreshToken());
    }
    jsonGenerator.writeNumberField("sub_end_epoch", object.getSubEndEpoch());
    if (object.getUid() != null) {
      jsonGenerator.writeStringField("uid", object.getUid());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
