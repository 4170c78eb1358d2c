/*
 * Constants holding fallback IP address, latitude and longitude values for geo information.
 */
package com.cyvano.vpn.http.api;

public final class GeoInfoKt {
    public static final String GEO_IP_FALLBACK = "0.0.0.0";
    public static final double GEO_LATITUDE_FALLBACK = 39.8283;
    public static final double GEO_LONGITUDE_FALLBACK = -98.5795;
}
