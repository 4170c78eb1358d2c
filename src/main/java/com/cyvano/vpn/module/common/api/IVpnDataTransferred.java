/*
 * Read-only accessors for the down, up, downDiff and upDiff long counters.
 */
package com.cyvano.vpn.module.common.api;

public interface IVpnDataTransferred {

    public long getDown();

    public long getUp();

    public long getDownDiff();

    public long getUpDiff();

}
