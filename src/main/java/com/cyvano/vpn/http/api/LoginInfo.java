package com.cyvano.vpn.http.api;

/**
 * Used to define user specific information.
 *
 */
public interface LoginInfo {

}
