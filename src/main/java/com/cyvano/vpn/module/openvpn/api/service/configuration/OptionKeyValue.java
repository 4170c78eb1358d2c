package com.cyvano.vpn.module.openvpn.api.service.configuration;

/**
 * Represents an option in an OpenVPN configuration file: a {@link #key} with one or more
 * {@link #values}.
 */
final class OptionKeyValue implements IConfigOption {

    private String key;
    /**
     * Holds every value that follows the key; the class doc expects at least one.
     */
    private String[] values;
}
