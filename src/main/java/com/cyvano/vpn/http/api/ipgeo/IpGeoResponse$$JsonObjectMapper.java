package com.cyvano.vpn.http.api.ipgeo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import p0.g_2;
import p0.j_2;

public final class IpGeoResponse$$JsonObjectMapper extends JsonMapper<IpGeoResponse> {
	private static final JsonMapper<Location> locationMapper = LoganSquare.mapperFor(Location.class);

	@Override
	public IpGeoResponse parse(g_2 appParser) throws IOException {
		com.cyvano.vpn.http.api.ipgeo.IpGeoResponse instance = new com.cyvano.vpn.http.api.ipgeo.IpGeoResponse();
		if (appParser.n() == null) {
			appParser.i0();
		}
		// Input that is not a JSON object gives null rather than an empty instance.
		if (appParser.n() != j_2.START_OBJECT) {
			appParser.j0(); 
			return null; 
		}
		// Loops until this object's closing token, handing each field to parseField by name.
		while (appParser.i0() != j_2.END_OBJECT) {
			String fieldName = appParser.l();
			appParser.i0();
			parseField(instance, fieldName, appParser);
			appParser.j0();
		}
		return instance;
	}

	@Override
	public void parseField(com.cyvano.vpn.http.api.ipgeo.IpGeoResponse instance, String fieldName, g_2 appParser) throws IOException {
		// "ip" and "location" are the only recognised keys; other fields are skipped and leave the
		// instance unchanged.
		if ("ip".equals(fieldName)) {
			instance.setIp(appParser.c0(null));
		} else if ("location".equals(fieldName)) {
			instance.setLocation(locationMapper.parse(appParser));
		}
	}

	@Override
	public void serialize(IpGeoResponse object, p0.d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.W();
		}
		// Null fields are left out of the output, not written as JSON null.
		if (object.getIp() != null) {
			jsonGenerator.Z("ip", object.getIp());
		}
		if (object.getLocation() != null) {
			jsonGenerator.p("location");
			locationMapper.serialize(object.getLocation(), jsonGenerator, true);
		}
		if (writeStartAndEnd) {
			jsonGenerator.n();
		}
	}
}
