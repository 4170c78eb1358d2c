/*
 * Wraps a single integer code, set at construction and exposed read-only.
 */
package com.evroria.vpn.consumer;

public class PortSetting {
    private int code = 0;

    public PortSetting(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
