/*
 * A startable, stoppable tunnel that reports its state as an IVpnStateListener constant.
 */
package com.cyvano.vpn.module.common.api;

public interface IVpnConnection {

    public int getCurrentState();

    public void connect();

    public void disconnect();
}
