package com.cyvano.vpn.http.api;

/**
 * Used to describe basic device information.
 *
 */
public interface DeviceInfo {

    /**
     * Get the language that pop country names are given in
     *
     * @return language code
     */
    String getLanguage();

    /**
     * Set the language that pop country names are given in
     *
     * @param newLanguage language code
     */
    void setLanguage(String newLanguage);

    /**
     * Get the country of the locale that pop country names are given in
     *
     * @return country code
     */
    String getCountry();

    /**
     * Get the models friendly name for the device
     *
     * @return friendly model
     */
    String getDeviceModel();

    /**
     * Set the country of the locale that pop country names are given in
     *
     * @param newCountry country code
     */
    void setCountry(String newCountry);
}
