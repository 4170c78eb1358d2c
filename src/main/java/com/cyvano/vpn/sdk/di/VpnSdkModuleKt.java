/*
 * Holds a public string key and a private constant of 30 for the SDK module.
 */
package com.cyvano.vpn.sdk.di;

public final class VpnSdkModuleKt {
    public static final String IS_DEVICE_TV_PROPERTY = "IS_DEVICE_TV_PROPERTY";
    private static final long OK_HTTP_TIMEOUT_SECONDS = 30;
}
