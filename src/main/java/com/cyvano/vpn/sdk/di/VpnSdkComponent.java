/*
 * Dagger component that merges the SDK, HTTP API, limits, WireGuard and account modules into one
 * singleton-scoped graph, and fills VpnSdk's injected members through injectVpnSdk.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.di.VpnApiModule;
import com.cyvano.vpn.sdk.VpnSdk;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {VpnSdkModule.class, VpnApiModule.class, VpnSdkLimitsModule.class, VpnSdkWireGuardModule.class, VpnSdkAccountModule.class}
)
public interface VpnSdkComponent {

    void injectVpnSdk(VpnSdk vpnSdk);
}
