/*
 * Creates VpnConnectionFactory instances for javax.inject, holding one Provider per constructor
 * dependency. get() resolves all five providers again on each call and passes them to newInstance,
 * so it returns a new VpnConnectionFactory each time instead of a cached one.
 */
package com.cyvano.vpn.core.connection;

import com.cyvano.vpn.core.wireguard.api.WireGuardEndpoint;
import com.cyvano.vpn.http.api.AuthInfo;
import com.cyvano.vpn.http.api.DeviceInfo;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.interactor.get.GetProtocols;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so callers that use it through the interface see get() as
 * returning Object.
 */
public final class VpnConnectionFactory_Factory implements Provider {
    private final Provider<GetProtocols> getProtocolsProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<WireGuardEndpoint> wireGuardEndpointProvider;
    private final Provider<AuthInfo> authInfoProvider;
    private final Provider<VpnApiConfiguration> apiConfigurationProvider;

    public VpnConnectionFactory_Factory(
            Provider<GetProtocols> getProtocolsProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<WireGuardEndpoint> wireGuardEndpointProvider,
            Provider<AuthInfo> authInfoProvider,
            Provider<VpnApiConfiguration> apiConfigurationProvider) {
        this.getProtocolsProvider = getProtocolsProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.wireGuardEndpointProvider = wireGuardEndpointProvider;
        this.authInfoProvider = authInfoProvider;
        this.apiConfigurationProvider = apiConfigurationProvider;
    }

    /**
     * Only wraps the given providers; none of them is called until get().
     */
    public static VpnConnectionFactory_Factory create(
            Provider<GetProtocols> getProtocolsProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<WireGuardEndpoint> wireGuardEndpointProvider,
            Provider<AuthInfo> authInfoProvider,
            Provider<VpnApiConfiguration> apiConfigurationProvider) {
        return new VpnConnectionFactory_Factory(
                getProtocolsProvider,
                deviceInfoProvider,
                wireGuardEndpointProvider,
                authInfoProvider,
                apiConfigurationProvider);
    }

    /**
     * Needs no providers, so code that already holds the five dependencies can build a factory
     * directly.
     */
    public static VpnConnectionFactory newInstance(
            GetProtocols getProtocols,
            DeviceInfo deviceInfo,
            WireGuardEndpoint wireGuardEndpoint,
            AuthInfo authInfo,
            VpnApiConfiguration apiConfiguration) {
        return new VpnConnectionFactory(
                getProtocols,
                deviceInfo,
                wireGuardEndpoint,
                authInfo,
                apiConfiguration);
    }

    /**
     * Calls each provider in constructor order; whether the dependencies are shared between
     * factories depends on those providers.
     */
    @Override
    public VpnConnectionFactory get() {
        return newInstance(
                getProtocolsProvider.get(),
                deviceInfoProvider.get(),
                wireGuardEndpointProvider.get(),
                authInfoProvider.get(),
                apiConfigurationProvider.get());
    }
}
