/*
 * One log entry: a message paired with a long timestamp.
 */
package com.cyvano.vpn.module.common.api;

public interface IVpnLog {

    public long getTimestamp();

    public String getMessage();


}
