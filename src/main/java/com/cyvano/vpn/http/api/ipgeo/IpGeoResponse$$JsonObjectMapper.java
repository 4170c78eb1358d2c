/*
 * Streams JSON into and out of IpGeoResponse with Jackson tokens. It reads the "ip" string itself,
 * delegates the nested "location" object to Location's registered mapper, and ignores every other
 * key.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class IpGeoResponse$$JsonObjectMapper extends JsonMapper<IpGeoResponse> {
	private static final JsonMapper<Location> locationMapper = LoganSquare.mapperFor(Location.class);

	@Override
	public IpGeoResponse parse(JsonParser appParser) throws IOException {
		com.cyvano.vpn.http.api.ipgeo.IpGeoResponse instance = new com.cyvano.vpn.http.api.ipgeo.IpGeoResponse();
		if (appParser.getCurrentToken() == null) {
			appParser.nextToken();
		}
		// A top-level value other than an object, such as an array or null, is skipped and yields
		// null rather than an empty response.
		if (appParser.getCurrentToken() != JsonToken.START_OBJECT) {
			appParser.skipChildren();
			return null; 
		}
		while (appParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = appParser.getCurrentName();
			appParser.nextToken();
			parseField(instance, fieldName, appParser);
			// Skips the value of an unknown key when that value is an object or array. After a
			// handled field the parser sits on a scalar or on the nested object's end, where this
			// call does nothing.
			appParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(com.cyvano.vpn.http.api.ipgeo.IpGeoResponse instance, String fieldName, JsonParser appParser) throws IOException {
		if ("ip".equals(fieldName)) {
			// A JSON null or a non-scalar value leaves ip null.
			instance.setIp(appParser.getValueAsString(null));
		} else if ("location".equals(fieldName)) {
			instance.setLocation(locationMapper.parse(appParser));
		}
	}

	@Override
	public void serialize(IpGeoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		// Passing false lets a caller write these fields into an object it has already opened.
		// Null fields are left out rather than written as JSON null.
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.getIp() != null) {
			jsonGenerator.writeStringField("ip", object.getIp());
		}
		if (object.getLocation() != null) {
			jsonGenerator.writeFieldName("location");
			locationMapper.serialize(object.getLocation(), jsonGenerator, true);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
