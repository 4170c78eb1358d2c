package com.cyvano.vpn.http.api;

/**
 * Used to describe basic device information.
 *
 */
public interface DeviceInfo {

    /**
     * Get the unique id for the device
     *
     * @return device id
     */
    String getDeviceId();

    /**
     * Set the unique id for the current device
     *
     * @param newDeviceId device id
     */
    void setDeviceId(String newDeviceId);

    /**
     * Get the friendly name for the device
     *
     * @return friendly name
     */
    String getDeviceName();

    /**
     * Get the models friendly name for the device
     *
     * @return friendly model
     */
    String getDeviceModel();

    /**
     * Set the friendly name for the device
     *
     * @param newDeviceName friendly name
     */
    void setDeviceName(String newDeviceName);
}
