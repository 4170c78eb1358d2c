package com.cyvano.vpn.module.openvpn.api.service.delegates;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface NotificationDelegate {
}
