package com.cyvano.vpn.sdk;

import android.app.Application;

import com.cyvano.vpn.sdk.config.SdkConfig;

/**
 * Builds the SDK for the application: VpnSdk's companion implements it.
 */
public interface IVpnSdkInitializer {

    IVpnSdk init(Application context, SdkConfig sdkConfig);
}
