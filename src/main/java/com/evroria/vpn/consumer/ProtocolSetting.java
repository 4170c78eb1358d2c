/*
 * Holds an int protocol value that is set once in the constructor and is only read afterwards.
 */
package com.evroria.vpn.consumer;

public class ProtocolSetting {

    private int value;

    public ProtocolSetting(int origProtocol) {
        this.value = origProtocol;
    }

    public int getValue() {
        return value;
    }
}
