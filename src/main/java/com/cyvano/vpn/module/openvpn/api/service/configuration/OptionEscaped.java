package com.cyvano.vpn.module.openvpn.api.service.configuration;

/**
 * Represents an option in an OpenVPN configuration file with a {@code key} and a {@code value}
 * that needs to be escaped.
 */
public class OptionEscaped implements IConfigOption {

    /**
     * The class doc marks the value, not the key, as the part needing escaping.
     */
    private String key;
    private String value;
}
