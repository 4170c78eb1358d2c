/*
 * Computes the great-circle distance between two points given in degrees, using the haversine
 * formula with Earth's mean radius of 6371 km, so the result is in kilometers.
 */
package com.cyvano.vpn.loadbalance;

public final class HaversineKt {
    private static final int EARTH_RADIUS = 6371;

    public static final double haversineDistance(double firstLatitude, double firstLongitude,
                                                 double secondLatitude, double secondLongitude) {
        double distLatitude = Math.toRadians(secondLatitude - firstLatitude);
        double distLongitude = Math.toRadians(secondLongitude - firstLongitude);
        // Example: from (0,0) to (0,90), a = sin²(45°)·cos0·cos0 = 0.5 and c = 2·asin(√0.5) = π/2,
        // giving about 10007.5 km.
        double a = Math.pow(Math.sin(distLatitude / 2), 2) +
                Math.pow(Math.sin(distLongitude / 2), 2)
                        * Math.cos(Math.toRadians(firstLatitude))
                        * Math.cos(Math.toRadians(secondLatitude));
        double c = 2 * Math.asin(Math.sqrt(a));
        return EARTH_RADIUS * c;
    }
}
