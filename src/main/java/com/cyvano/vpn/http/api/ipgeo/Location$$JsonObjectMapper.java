/*
 * Converts Location to and from JSON with Jackson's streaming parser and generator, for the
 * LoganSquare library. parse reads one object token by token and hands each field name and value
 * to parseField, which writes the matching package-private field. serialize writes those fields
 * back under the same JSON names, so a parsed Location can be written out again.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Location$$JsonObjectMapper extends JsonMapper<Location> {
	@Override
	public Location parse(JsonParser jsonParser) throws IOException {
		Location instance = new Location();
		// A fresh parser has no current token yet, so it is advanced once; a parser already placed
		// on the object's start token is left where it is.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Any input other than an object, such as a JSON null or an array, is skipped whole and
		// gives null rather than an empty Location.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// skipChildren steps over a nested object or array under a name that parseField
			// ignores, so the next token the loop reads is the following field name or the closing
			// brace.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(Location instance, String fieldName, JsonParser jsonParser) throws IOException {
		// An unknown name falls through every branch and is ignored. A JSON null gives a null
		// string here, and getValueAsDouble gives 0.0 for a JSON null.
		if ("city".equals(fieldName)) {
			instance.city = jsonParser.getValueAsString(null);
		} else if ("country_code".equals(fieldName)) {
			instance.countryCode = jsonParser.getValueAsString(null);
		} else if ("country".equals(fieldName)) {
			instance.country = jsonParser.getValueAsString(null);
		} else if ("region".equals(fieldName)) {
			instance.region = jsonParser.getValueAsString(null);
		} else if ("region_code".equals(fieldName)) {
			instance.regionCode = jsonParser.getValueAsString(null);
		} else if ("latitude".equals(fieldName)) {
			instance.latitude = jsonParser.getValueAsDouble();
		} else if ("longitude".equals(fieldName)) {
			instance.longitude = jsonParser.getValueAsDouble();
		}
	}

	@Override
	public void serialize(Location object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// Null strings are left out of the output, so parsing that output gives null for them
		// again.
		if (object.city != null) {
			jsonGenerator.writeStringField("city", object.city);
		}
		if (object.countryCode != null) {
			jsonGenerator.writeStringField("country_code", object.countryCode);
		}
		if (object.country != null) {
			jsonGenerator.writeStringField("country", object.country);
		}
		if (object.region != null) {
			jsonGenerator.writeStringField("region", object.region);
		}
		if (object.regionCode != null) {
			jsonGenerator.writeStringField("region_code", object.regionCode);
		}
		// The coordinates are primitives and are written unconditionally, so a Location that was
		// never filled in comes out with latitude and longitude of 0.0.
		jsonGenerator.writeNumberField("latitude", object.latitude);
		jsonGenerator.writeNumberField("longitude", object.longitude);
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
