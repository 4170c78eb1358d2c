package com.cyvano.vpn.module.openvpn.api.service.configuration;

/**
 * Each client OPTION in an OpenVPN configuration file is represented with one of the implementing
 * classes: {@link OptionEscaped} or {@link OptionKeyValue}.
 */
interface IConfigOption {
}
