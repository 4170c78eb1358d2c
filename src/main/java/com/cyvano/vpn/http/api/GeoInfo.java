package com.cyvano.vpn.http.api;

/**
 * Used to define information on the devices location.
 *
 */
public interface GeoInfo {

    /**
     * Get the latitude location for the device
     *
     * @return latitude
     */
    double getLatitude();

    /**
     * Set the latitude for the device
     *
     * @param newLatitude latitude
     */
    void setLatitude(double newLatitude);

    /**
     * Set the ip address for the device
     *
     * @param newIpAddress ip address
     */
    void setIp(String newIpAddress);

    /**
     * Get the device longitude
     *
     * @return longitude
     */
    double getLongitude();

    /**
     * Set the city the device is located in
     *
     * @param newCity city
     */
    void setCity(String newCity);

    /**
     * Get the city the device is located in
     *
     * @return returns the city
     */
    String getCity();

    /**
     * Set the country the device is located in
     *
     * @param newCountry country
     */
    void setCountry(String newCountry);

    /**
     * Set the longitude for the device
     *
     * @param newLongitude longitude
     */
    void setLongitude(double newLongitude);

    /**
     * Get the country the device is located in
     *
     * @return country
     */
    String getCountry();
}
