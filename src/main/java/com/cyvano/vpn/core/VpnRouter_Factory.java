/*
 * Builds VpnRouter instances for dependency injection from five providers: context, status
 * manager, connection factory, server-to-pop join function and geo manager. create() stores the
 * providers. Each get() calls get() on every provider and passes the values to newInstance(),
 * which calls the VpnRouter constructor in the same order. Nothing is cached here, so whether
 * routers share a dependency is decided by the providers.
 */
package com.cyvano.vpn.core;

import android.content.Context;

import com.cyvano.vpn.core.connection.VpnConnectionFactory;
import com.cyvano.vpn.core.connection.VpnGeoManager;
import com.cyvano.vpn.http.interactor.function.ServerToPopJoinFunction;

import javax.inject.Provider;

public final class VpnRouter_Factory implements Provider<VpnRouter> {
  private final Provider<Context> contextProvider;

  private final Provider<VpnStatusManager> vpnStatusManagerProvider;

  private final Provider<VpnConnectionFactory> vpnConnectionFactoryProvider;

  private final Provider<ServerToPopJoinFunction> serverToPopJoinFunctionProvider;

  private final Provider<VpnGeoManager> vpnGeoManagerProvider;

  public VpnRouter_Factory(Provider<Context> contextProvider,
      Provider<VpnStatusManager> vpnStatusManagerProvider,
      Provider<VpnConnectionFactory> vpnConnectionFactoryProvider,
      Provider<ServerToPopJoinFunction> serverToPopJoinFunctionProvider,
      Provider<VpnGeoManager> vpnGeoManagerProvider) {
    this.contextProvider = contextProvider;
    this.vpnStatusManagerProvider = vpnStatusManagerProvider;
    this.vpnConnectionFactoryProvider = vpnConnectionFactoryProvider;
    this.serverToPopJoinFunctionProvider = serverToPopJoinFunctionProvider;
    this.vpnGeoManagerProvider = vpnGeoManagerProvider;
  }

  @Override
  public VpnRouter get() {
    return newInstance(contextProvider.get(), vpnStatusManagerProvider.get(), vpnConnectionFactoryProvider.get(), serverToPopJoinFunctionProvider.get(), vpnGeoManagerProvider.get());
  }

  public static VpnRouter_Factory create(Provider<Context> contextProvider,
      Provider<VpnStatusManager> vpnStatusManagerProvider,
      Provider<VpnConnectionFactory> vpnConnectionFactoryProvider,
      Provider<ServerToPopJoinFunction> serverToPopJoinFunctionProvider,
      Provider<VpnGeoManager> vpnGeoManagerProvider) {
    // Wrapping the providers calls none of them; they are first called on get().
    return new VpnRouter_Factory(contextProvider, vpnStatusManagerProvider, vpnConnectionFactoryProvider, serverToPopJoinFunctionProvider, vpnGeoManagerProvider);
  }

  public static VpnRouter newInstance(Context context, VpnStatusManager vpnStatusManager,
      VpnConnectionFactory vpnConnectionFactory, ServerToPopJoinFunction serverToPopJoinFunction,
      VpnGeoManager vpnGeoManager) {
    // This is static, so a router can be built from ready values without a factory instance.
    return new VpnRouter(context, vpnStatusManager, vpnConnectionFactory, serverToPopJoinFunction, vpnGeoManager);
  }
}
