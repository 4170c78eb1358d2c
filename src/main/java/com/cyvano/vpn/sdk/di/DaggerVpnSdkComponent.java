/*
 * Builds and wires the object graph behind VpnSdk, using Dagger's runtime helpers. A caller gets a
 * Builder from newBuilder, must supply a VpnSdkModule, and build() returns a VpnSdkComponentImpl
 * whose constructor stores the modules and runs initialize to fill its Provider fields. Providers
 * wrapped in DoubleCheck hand out one memoized instance per component, shared by every consumer:
 * the configurations, SharedPreferences, OkHttpClient, device info, database holder,
 * Authenticator, VpnRouter and SdkConfig. injectVpnSdk then sets every VpnSdk member, mixing those
 * shared instances with objects that the private create and get helpers build fresh on each call.
 * The helpers read the provider and module fields, so initialize has to finish before any of them
 * runs.
 */
package com.cyvano.vpn.sdk.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvano.vpn.core.VpnRouter;
import com.cyvano.vpn.core.VpnRouter_Factory;
import com.cyvano.vpn.core.VpnStatusManager;
import com.cyvano.vpn.core.VpnStatusManager_Factory;
import com.cyvano.vpn.core.connection.VpnConnectionFactory;
import com.cyvano.vpn.core.connection.VpnConnectionFactory_Factory;
import com.cyvano.vpn.core.connection.VpnGeoManager;
import com.cyvano.vpn.core.connection.VpnGeoManager_Factory;
import com.cyvano.vpn.core.wireguard.api.WireGuardEndpoint;
import com.cyvano.vpn.db.sqlite.dao.CapacityDao_Factory;
import com.cyvano.vpn.db.sqlite.dao.PopDao;
import com.cyvano.vpn.db.sqlite.dao.PopDao_Factory;
import com.cyvano.vpn.db.sqlite.dao.PopJoinDao;
import com.cyvano.vpn.db.sqlite.dao.PopJoinDao_Factory;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao_Factory;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.db.sqlite.dao.ServerDao_Factory;
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao;
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao_Factory;
import com.cyvano.vpn.http.api.AccountInfo;
import com.cyvano.vpn.http.api.AuthInfo;
import com.cyvano.vpn.http.api.DeviceInfo;
import com.cyvano.vpn.http.api.GeoInfo;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.api.VpnAuthRequestExecutorFunction;
import com.cyvano.vpn.http.api.error.LoginErrorFunction_Factory;
import com.cyvano.vpn.http.api.error.LogoutErrorFunction_Factory;
import com.cyvano.vpn.http.api.error.ProtocolErrorFunction;
import com.cyvano.vpn.http.api.error.ServerErrorFunction;
import com.cyvano.vpn.http.api.interactors.FetchProtocols;
import com.cyvano.vpn.http.api.interactors.FetchServers;
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo;
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo_Factory;
import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration;
import com.cyvano.vpn.http.api.ipgeo.IpGeoUpdateFunction;
import com.cyvano.vpn.http.api.ipgeo.IpGeoUpdateFunction_Factory;
import com.cyvano.vpn.http.api.login.AccountUpdateFunction;
import com.cyvano.vpn.http.api.login.AccountUpdateFunction_Factory;
import com.cyvano.vpn.http.api.login.Authenticator;
import com.cyvano.vpn.http.api.login.Authenticator_Factory;
import com.cyvano.vpn.http.api.login.LoginRequestManager;
import com.cyvano.vpn.http.api.login.LoginRequestManager_Factory;
import com.cyvano.vpn.http.api.login.LoginUpdateFunction;
import com.cyvano.vpn.http.api.login.LoginUpdateFunction_Factory;
import com.cyvano.vpn.http.api.login.LogoutUpdateFunction;
import com.cyvano.vpn.http.api.login.LogoutUpdateFunction_Factory;
import com.cyvano.vpn.http.di.VpnApiModule;
import com.cyvano.vpn.http.di.VpnApiModule_ProvideAuthRequestExecutorFunctionFactory;
import com.cyvano.vpn.http.interactor.function.ApiUpdateFunction;
import com.cyvano.vpn.http.interactor.function.ApiUpdateProtocolsFunction;
import com.cyvano.vpn.http.interactor.function.ApiUpdateServersFunction;
import com.cyvano.vpn.http.interactor.function.PopCountryNameUpdateFunction;
import com.cyvano.vpn.http.interactor.function.SeedDatabaseFunction;
import com.cyvano.vpn.http.interactor.function.ServerToPopJoinFunction;
import com.cyvano.vpn.http.interactor.function.ServerToPopJoinFunction_Factory;
import com.cyvano.vpn.http.interactor.function.UpdateAllFunction;
import com.cyvano.vpn.http.interactor.function.UpdateAllIfEmptyFunction;
import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.http.interactor.get.GetPops_Factory;
import com.cyvano.vpn.http.interactor.get.GetProtocols;
import com.cyvano.vpn.http.interactor.get.GetProtocols_Factory;
import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.http.interactor.get.GetServers_Factory;
import com.cyvano.vpn.http.interactor.store.StoreCapacity;
import com.cyvano.vpn.http.interactor.store.StoreCapacity_Factory;
import com.cyvano.vpn.http.interactor.store.StorePops;
import com.cyvano.vpn.http.interactor.store.StorePops_Factory;
import com.cyvano.vpn.http.interactor.store.StoreProtocols;
import com.cyvano.vpn.http.interactor.store.StoreProtocols_Factory;
import com.cyvano.vpn.http.interactor.store.StoreServers;
import com.cyvano.vpn.http.interactor.store.StoreServers_Factory;
import com.cyvano.vpn.http.interactor.update.UpdateAll;
import com.cyvano.vpn.http.interactor.update.UpdateCapacity;
import com.cyvano.vpn.http.interactor.update.UpdateCapacity_Factory;
import com.cyvano.vpn.http.interactor.update.UpdateDatabase;
import com.cyvano.vpn.http.interactor.update.UpdatePops;
import com.cyvano.vpn.http.interactor.update.UpdatePops_Factory;
import com.cyvano.vpn.http.interactor.update.UpdateProtocols;
import com.cyvano.vpn.http.interactor.update.UpdateProtocols_Factory;
import com.cyvano.vpn.http.interactor.update.UpdateServers;
import com.cyvano.vpn.http.interactor.update.UpdateServers_Factory;
import com.cyvano.vpn.loadbalance.CountryPriorityLoadBalance;
import com.cyvano.vpn.loadbalance.PopToDistanceFunction;
import com.cyvano.vpn.sdk.VpnSdk;
import com.cyvano.vpn.sdk.VpnSdk_MembersInjector;
import com.cyvano.vpn.sdk.config.SdkConfig;
import com.cyvano.vpn.sdk.features.create.data.datasource.AccountCreationDataSource;
import com.cyvano.vpn.sdk.features.create.domain.DeviceInfoRepository;
import com.cyvano.vpn.sdk.features.create.domain.gateway.ExternalAccountCreationGateway;
import com.cyvano.vpn.sdk.features.create.domain.service.AccountCreationService;
import com.cyvano.vpn.sdk.store.AccountInfoStore;
import com.cyvano.vpn.sdk.store.AccountInfoStore_Factory;
import com.cyvano.vpn.sdk.store.AuthInfoEncryptionStore;
import com.cyvano.vpn.sdk.store.AuthInfoEncryptionStore_Factory;
import com.cyvano.vpn.sdk.store.DeviceInfoStore;
import com.cyvano.vpn.sdk.store.DeviceInfoStore_Factory;
import com.cyvano.vpn.sdk.store.GeoInfoStore;
import com.cyvano.vpn.sdk.store.GeoInfoStore_Factory;
import com.cyvano.vpn.sdk.tier.data.datasource.UserLimitsDataSource;
import com.cyvano.vpn.sdk.tier.domain.gateway.ExternalUserLimitsGateway;
import com.cyvano.vpn.sdk.tier.domain.service.UserLimitsService;

import javax.inject.Provider;

import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import data.sqlite.DatabaseConfig;
import data.sqlite.DatabaseHolder;
import data.sqlite.MigrationList;

import network.CachedObservable;
import network.CachedObservableFactory;
import network.ExecutorChain;
import network.ExecutorChainFactory;
import network.OkHttpRequestExecutor;
import network.OkHttpRequestExecutorFactory;
import network.RequestChain;
import network.RequestMapper;
import network.ResponseBodyMapper;

import okhttp3.OkHttpClient;

public final class DaggerVpnSdkComponent {
  /**
   * The Builder constructor is private, so this is the only way to start building a component.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Only setVpnSdkModule is exposed, so the other four module fields stay null until build() fills
   * them with default-constructed modules.
   */
  public static final class Builder {
    private VpnApiModule vpnApiModule;

    private VpnSdkModule vpnSdkModule;

    private VpnSdkLimitsModule vpnSdkLimitsModule;

    private VpnSdkWireGuardModule vpnSdkWireGuardModule;

    private VpnSdkAccountModule vpnSdkAccountModule;

    private Builder() {
    }

    // VpnSdkModule is required; the other modules fall back to default instances.
    public VpnSdkComponent build() {
      // Dagger's checkBuilderRequirement throws IllegalStateException when the module is null, so
      // calling build() before setVpnSdkModule fails here rather than later, when a provider is
      // first used.
      Preconditions.checkBuilderRequirement(vpnSdkModule, VpnSdkModule.class);
      if (vpnApiModule == null) {
        this.vpnApiModule = new VpnApiModule();
      }
      if (vpnSdkLimitsModule == null) {
        this.vpnSdkLimitsModule = new VpnSdkLimitsModule();
      }
      if (vpnSdkWireGuardModule == null) {
        this.vpnSdkWireGuardModule = new VpnSdkWireGuardModule();
      }
      if (vpnSdkAccountModule == null) {
        this.vpnSdkAccountModule = new VpnSdkAccountModule();
      }
      // Each build() call yields a new component with its own DoubleCheck caches, so two
      // components built from one Builder share no singletons, such as the database holder or the
      // router.
      return new VpnSdkComponentImpl(vpnApiModule, vpnSdkModule, vpnSdkLimitsModule, vpnSdkWireGuardModule, vpnSdkAccountModule);
    }

    public Builder setVpnSdkModule(VpnSdkModule vpnSdkModule) {
      // A null module fails here with NullPointerException, at the set call rather than at
      // build().
      this.vpnSdkModule = Preconditions.checkNotNull(vpnSdkModule);
      return this;
    }
  }

  /**
   * Holds the providers for one component; its helpers and injectVpnSdk depend on every field
   * being assigned in initialize.
   */
  private static final class VpnSdkComponentImpl implements VpnSdkComponent {
    private final VpnApiModule vpnApiModule;

    /**
     * The helpers call this module's static factory methods directly, so they see the same module
     * instance the providers were built from.
     */
    private final VpnSdkModule vpnSdkModule;

    private final VpnSdkLimitsModule vpnSdkLimitsModule;

    /**
     * The WireGuard module is not kept as a field; initialize only captures it inside
     * providesWireGuardApiProvider.
     */
    private final VpnSdkAccountModule vpnSdkAccountModule;

    private final VpnSdkComponentImpl vpnSdkComponentImpl = this;

    /**
     * These provider fields are not final because initialize, not the constructor body, assigns
     * them; before initialize runs they are null.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<DeviceInfoStore> deviceInfoStoreProvider;

    private Provider<Context> provideContextProvider;

    private Provider<INetworkStateProvider> provideNetworkStateProvider;

    private Provider<AuthInfoEncryptionStore> authInfoEncryptionStoreProvider;

    private Provider<AuthInfo> provideAuthInfoProvider;

    private Provider<AccountInfoStore> accountInfoStoreProvider;

    private Provider<AccountInfo> provideAccountInfoProvider;

    private Provider<DatabaseConfig> provideDatabaseProvider;

    private Provider<MigrationList> provideMigrationManagerProvider;

    private Provider<DatabaseHolder> provideGetDatabaseProvider;

    private Provider<ServerJoinDao> serverJoinDaoProvider;

    private Provider<StorePops> storePopsProvider;

    private Provider<UpdateServers> updateServersProvider;

    private Provider<GetServers> getServersProvider;

    private Provider<GetProtocols> getProtocolsProvider;

    private Provider<VpnApiConfiguration> provideVpnApiConfigurationProvider;

    private Provider<CachedObservable> getConfigurationProvider;

    private Provider<DeviceInfo> provideDeviceInfoProvider;

    private Provider<LoginRequestManager> loginRequestManagerProvider;

    private Provider<OkHttpClient> provideOkHttpProvider;

    private Provider<OkHttpRequestExecutor> requestExecutorFunctionProvider;

    private Provider<ResponseBodyMapper> provideResponseFunctionProvider;

    private Provider<ExecutorChain> apiRequestProvider;

    private Provider<LoginUpdateFunction> loginUpdateFunctionProvider;

    private Provider<AccountUpdateFunction> accountUpdateFunctionProvider;

    private Provider<LogoutUpdateFunction> logoutUpdateFunctionProvider;

    private Provider<Authenticator> authenticatorProvider;

    private Provider<PopJoinDao> popJoinDaoProvider;

    private Provider<GetPops> getPopsProvider;

    private Provider<VpnConnectionFactory> vpnConnectionFactoryProvider;

    private Provider<ServerToPopJoinFunction> serverToPopJoinFunctionProvider;

    private Provider<GeoInfoStore> geoInfoStoreProvider;

    private Provider<GeoInfo> provideGeoInfoProvider;

    private Provider<IpGeoConfiguration> provideIpGeoConfigurationProvider;

    private Provider<CachedObservable> getConfigurationProvider2;

    private Provider<IpGeoUpdateFunction> ipGeoUpdateFunctionProvider;

    private Provider<FetchIpGeo> fetchIpGeoProvider;

    private Provider<VpnGeoManager> vpnGeoManagerProvider;

    private Provider<VpnStatusManager> vpnStatusManagerProvider;

    private Provider<VpnRouter> vpnRouterProvider;

    private Provider<StoreServers> storeServersProvider;

    private Provider<UpdatePops> updatePopsProvider;

    private Provider<StoreProtocols> storeProtocolsProvider;

    private Provider<UpdateProtocols> updateProtocolsProvider;

    private Provider<StoreCapacity> storeCapacityProvider;

    private Provider<UpdateCapacity> updateCapacityProvider;

    private Provider<SdkConfig> provideApiConfigurationProvider;

    private Provider<WireGuardEndpoint> providesWireGuardApiProvider;

    private VpnSdkComponentImpl(VpnApiModule vpnApiModuleParam,
        VpnSdkModule vpnSdkModuleParam, VpnSdkLimitsModule vpnSdkLimitsModuleParam,
        VpnSdkWireGuardModule vpnSdkWireGuardModuleParam,
        VpnSdkAccountModule vpnSdkAccountModuleParam) {
      this.vpnApiModule = vpnApiModuleParam;
      this.vpnSdkModule = vpnSdkModuleParam;
      this.vpnSdkLimitsModule = vpnSdkLimitsModuleParam;
      this.vpnSdkAccountModule = vpnSdkAccountModuleParam;

      // initialize runs after the module fields are stored, so every field the helpers read is in
      // place once the constructor returns.
      initialize(vpnApiModuleParam, vpnSdkModuleParam, vpnSdkLimitsModuleParam, vpnSdkWireGuardModuleParam, vpnSdkAccountModuleParam);

    }

    // Providers are wired in dependency order: each one may only reference providers assigned before it.
    private void initialize(final VpnApiModule vpnApiModuleParam,
        final VpnSdkModule vpnSdkModuleParam, final VpnSdkLimitsModule vpnSdkLimitsModuleParam,
        final VpnSdkWireGuardModule vpnSdkWireGuardModuleParam,
        final VpnSdkAccountModule vpnSdkAccountModuleParam) {
      // DoubleCheck.provider memoizes: the first get() calls the module factory, and every later
      // get() on this component returns that same configuration, with locking so concurrent first
      // calls still create only one.
      this.provideVpnApiConfigurationProvider = DoubleCheck.provider(VpnSdkModule_ProvideVpnApiConfigurationFactory.create(vpnSdkModuleParam));
      // Not memoized, so each get() wraps the single shared API configuration in a new
      // CachedObservable.
      this.getConfigurationProvider = CachedObservableFactory.create(provideVpnApiConfigurationProvider);
      this.provideSharedPreferencesProvider = DoubleCheck.provider(VpnSdkModule_ProvideSharedPreferencesFactory.create(vpnSdkModuleParam));
      this.deviceInfoStoreProvider = DeviceInfoStore_Factory.create(provideSharedPreferencesProvider);
      this.provideDeviceInfoProvider = DoubleCheck.provider(VpnSdkModule_ProvideDeviceInfoFactory.create(vpnSdkModuleParam, deviceInfoStoreProvider));
      // LoginRequestManager is unscoped, but its only consumer here is the memoized Authenticator,
      // so in practice it is built once, when the Authenticator is first resolved.
      this.loginRequestManagerProvider = LoginRequestManager_Factory.create(getConfigurationProvider, provideDeviceInfoProvider);
      // The OkHttpClient is memoized and built from the shared API configuration; every request
      // executor, auth or plain, reuses this client.
      this.provideOkHttpProvider = DoubleCheck.provider(VpnSdkModule_ProvideOkHttpFactory.create(vpnSdkModuleParam, provideVpnApiConfigurationProvider));
      // Unscoped, so each get() asks the module for the context again; the network state and
      // database providers pull it through this.
      this.provideContextProvider = VpnSdkModule_ProvideContextFactory.create(vpnSdkModuleParam);
      this.provideNetworkStateProvider = VpnSdkModule_ProvideNetworkStateProviderFactory.create(vpnSdkModuleParam, provideContextProvider);
      // Each get() combines the shared client with a freshly provided network state provider.
      this.requestExecutorFunctionProvider = OkHttpRequestExecutorFactory.create(provideOkHttpProvider, provideNetworkStateProvider);
      this.provideResponseFunctionProvider = VpnSdkModule_ProvideResponseFunctionFactory.create(vpnSdkModuleParam);
      // ExecutorChain pairs the plain request executor with the module's response function; login,
      // logout and IP-geo fetches go through it.
      this.apiRequestProvider = ExecutorChainFactory.create(requestExecutorFunctionProvider, provideResponseFunctionProvider);
      // LoginErrorFunction_Factory.create() is passed inline, since no field holds it.
      this.loginUpdateFunctionProvider = LoginUpdateFunction_Factory.create(apiRequestProvider, LoginErrorFunction_Factory.create());
      this.authInfoEncryptionStoreProvider = AuthInfoEncryptionStore_Factory.create(provideContextProvider, provideSharedPreferencesProvider);
      // AuthInfo comes from the module, fed by an AuthInfoEncryptionStore over the shared
      // preferences and context; it is unscoped, so each get() builds a new store and AuthInfo.
      this.provideAuthInfoProvider = VpnSdkModule_ProvideAuthInfoFactory.create(vpnSdkModuleParam, authInfoEncryptionStoreProvider);
      this.accountInfoStoreProvider = AccountInfoStore_Factory.create(provideSharedPreferencesProvider);
      this.provideAccountInfoProvider = VpnSdkModule_ProvideAccountInfoFactory.create(vpnSdkModuleParam, accountInfoStoreProvider);
      this.accountUpdateFunctionProvider = AccountUpdateFunction_Factory.create(provideAuthInfoProvider, provideAccountInfoProvider);
      this.logoutUpdateFunctionProvider = LogoutUpdateFunction_Factory.create(apiRequestProvider, LogoutErrorFunction_Factory.create());
      // The Authenticator is memoized; its four inputs are resolved only when
      // authenticatorProvider.get() is first called, which in the shown code happens in
      // injectVpnSdk.
      this.authenticatorProvider = DoubleCheck.provider(Authenticator_Factory.create(loginRequestManagerProvider, loginUpdateFunctionProvider, accountUpdateFunctionProvider, logoutUpdateFunctionProvider));
      this.provideDatabaseProvider = DoubleCheck.provider(VpnSdkModule_ProvideDatabaseFactory.create(vpnSdkModuleParam));
      this.provideMigrationManagerProvider = VpnSdkModule_ProvideMigrationManagerFactory.create(vpnSdkModuleParam);
      // The database holder is memoized, so every get, store and update object reads and writes
      // through one holder built from context, database config and migrations.
      this.provideGetDatabaseProvider = DoubleCheck.provider(VpnSdkModule_ProvideGetDatabaseFactory.create(vpnSdkModuleParam, provideContextProvider, provideDatabaseProvider, provideMigrationManagerProvider));
      // Each ServerDao_Factory.create() call in this block builds its own factory object, so the
      // join DAO, GetServers, StoreServers and UpdateServers are each handed a separate ServerDao.
      this.serverJoinDaoProvider = ServerJoinDao_Factory.create(ServerDao_Factory.create());
      this.getServersProvider = GetServers_Factory.create(provideGetDatabaseProvider, serverJoinDaoProvider, ServerDao_Factory.create());
      this.storeServersProvider = StoreServers_Factory.newInstance(ServerDao_Factory.create(), provideGetDatabaseProvider);
      this.updateServersProvider = UpdateServers_Factory.create(provideGetDatabaseProvider, storeServersProvider, ServerDao_Factory.create());
      // VpnStatusManager is unscoped, but it is consumed only by the memoized VpnRouter, so one
      // exists per router.
      this.vpnStatusManagerProvider = VpnStatusManager_Factory.create(getServersProvider, updateServersProvider);
      this.getProtocolsProvider = GetProtocols_Factory.create(provideGetDatabaseProvider, ProtocolDao_Factory.create());
      this.provideApiConfigurationProvider = DoubleCheck.provider(VpnSdkModule_ProvideApiConfigurationFactory.create(vpnSdkModuleParam));
      // The WireGuard endpoint is built from both the VPN API configuration and the SdkConfig, and
      // since it is unscoped, each connection factory gets its own endpoint.
      this.providesWireGuardApiProvider = VpnSdkWireGuardModule_ProvidesWireGuardApiFactory.create(vpnSdkWireGuardModuleParam, provideVpnApiConfigurationProvider, provideApiConfigurationProvider);
      // The connection factory pulls protocols from the database and uses device info, the
      // WireGuard endpoint and auth info to set up connections.
      this.vpnConnectionFactoryProvider = VpnConnectionFactory_Factory.create(getProtocolsProvider, provideDeviceInfoProvider, providesWireGuardApiProvider, provideAuthInfoProvider, provideVpnApiConfigurationProvider);
      this.popJoinDaoProvider = PopJoinDao_Factory.create(PopDao_Factory.getInstance());
      this.getPopsProvider = GetPops_Factory.create(provideGetDatabaseProvider, popJoinDaoProvider);
      this.serverToPopJoinFunctionProvider = ServerToPopJoinFunction_Factory.create(getPopsProvider);
      this.geoInfoStoreProvider = GeoInfoStore_Factory.create(provideSharedPreferencesProvider);
      this.provideGeoInfoProvider = VpnSdkModule_ProvideGeoInfoFactory.create(vpnSdkModuleParam, geoInfoStoreProvider);
      this.provideIpGeoConfigurationProvider = DoubleCheck.provider(VpnSdkModule_ProvideIpGeoConfigurationFactory.create(vpnSdkModuleParam));
      // A second CachedObservable provider, this one over the IP-geo configuration; it is separate
      // from getConfigurationProvider, so the two configurations never share a cache.
      this.getConfigurationProvider2 = CachedObservableFactory.create(provideIpGeoConfigurationProvider);
      this.ipGeoUpdateFunctionProvider = IpGeoUpdateFunction_Factory.create(provideGeoInfoProvider);
      // IP-geo lookups reuse the same plain ExecutorChain as login and logout, and write their
      // result into GeoInfo through IpGeoUpdateFunction.
      this.fetchIpGeoProvider = FetchIpGeo_Factory.create(getConfigurationProvider2, apiRequestProvider, ipGeoUpdateFunctionProvider);
      this.vpnGeoManagerProvider = VpnGeoManager_Factory.create(provideGeoInfoProvider, fetchIpGeoProvider);
      // VpnRouter is memoized, so its whole chain of status manager, connection factory,
      // server-to-pop join and geo manager is built once, the first time the router is requested.
      this.vpnRouterProvider = DoubleCheck.provider(VpnRouter_Factory.create(provideContextProvider, vpnStatusManagerProvider, vpnConnectionFactoryProvider, serverToPopJoinFunctionProvider, vpnGeoManagerProvider));
      // The store and update providers from here down are used only by the DoubleCheck.lazy
      // handles in createUpdateDatabase, so nothing above depends on their late assignment.
      this.storePopsProvider = StorePops_Factory.newInstance(PopDao_Factory.getInstance(), provideGetDatabaseProvider);
      this.updatePopsProvider = UpdatePops_Factory.create(storePopsProvider, provideGetDatabaseProvider, PopDao_Factory.getInstance(), provideDeviceInfoProvider);
      this.storeProtocolsProvider = StoreProtocols_Factory.newInstance(ProtocolDao_Factory.create(), provideGetDatabaseProvider);
      this.updateProtocolsProvider = UpdateProtocols_Factory.create(storeProtocolsProvider);
      // Capacity storage writes through the shared database holder with the CapacityDao instance
      // from getInstance.
      this.storeCapacityProvider = StoreCapacity_Factory.newInstance(provideGetDatabaseProvider, CapacityDao_Factory.getInstance());
      this.updateCapacityProvider = UpdateCapacity_Factory.newInstance(storeCapacityProvider);
    }

    /**
     * Each call builds a new executor but shares the memoized OkHttpClient; only the network state
     * is rebuilt.
     */
    private OkHttpRequestExecutor createRequestExecutorFunction() {
      return new OkHttpRequestExecutor(provideOkHttpProvider.get(), createNetworkState());
    }

    private INetworkStateProvider createNetworkState() {
      // Calls the module methods directly, which has the same effect as
      // provideNetworkStateProvider.get(): a new network state provider over a newly requested
      // context.
      return VpnSdkModule_ProvideNetworkStateProviderFactory.provideNetworkStateProvider(vpnSdkModule, VpnSdkModule_ProvideContextFactory.provideContext(vpnSdkModule));
    }

    private ExecutorChain createApiRequest() {
      // A new chain per call, so each FetchIpGeo built in injectVpnSdk owns its executor.
      return new ExecutorChain(createRequestExecutorFunction(), VpnSdkModule_ProvideResponseFunctionFactory.provideResponseFunction(vpnSdkModule));
    }

    private AuthInfoEncryptionStore createAuthInfoEncryptionStore() {
      // Each call builds a new store, but all stores read and write the one memoized
      // SharedPreferences, so they see the same saved values.
      return new AuthInfoEncryptionStore(VpnSdkModule_ProvideContextFactory.provideContext(vpnSdkModule), provideSharedPreferencesProvider.get());
    }

    private AuthInfo createAuthInfo() {
      return VpnSdkModule_ProvideAuthInfoFactory.provideAuthInfo(vpnSdkModule, createAuthInfoEncryptionStore());
    }

    private AccountInfoStore createAccountInfoStore() {
      return new AccountInfoStore(provideSharedPreferencesProvider.get());
    }

    private AccountInfo createAccountInfo() {
      return VpnSdkModule_ProvideAccountInfoFactory.provideAccountInfo(vpnSdkModule, createAccountInfoStore());
    }

    private VpnAuthRequestExecutorFunction createVpnAuthRequestExecutorFunction() {
      // Pairs a new plain executor with a new AuthInfo; this executor is the base of every
      // authenticated request chain built below.
      return new VpnAuthRequestExecutorFunction(createRequestExecutorFunction(), createAuthInfo());
    }

    private IpGeoUpdateFunction createIpGeoUpdateFunction() {
      return new IpGeoUpdateFunction(createGeoInfo());
    }

    private PopJoinDao createPopJoinDao() {
      // A new PopDao and join DAO per call, which is why each GetPops built by a helper has its
      // own DAO pair.
      return new PopJoinDao(new PopDao());
    }

    private ServerJoinDao createServerJoinDao() {
      return new ServerJoinDao(new ServerDao());
    }

    private CachedObservable getVpnApiConfiguration() {
      // Every CachedObservable built here wraps the same memoized VpnApiConfiguration, so only the
      // cache wrapper differs between callers.
      return new CachedObservable(provideVpnApiConfigurationProvider.get());
    }

    private DeviceInfoStore getDeviceInfoStore() {
      return new DeviceInfoStore(provideSharedPreferencesProvider.get());
    }

    private DeviceInfoRepository getDeviceInfoRepository() {
      // The repository is built by the account module from the shared preferences, so it reads the
      // same store as DeviceInfoStore.
      return VpnSdkAccountModule_ProvidesDeviceInfoRepositoryFactory.provideDeviceInfoRepository(vpnSdkAccountModule, provideSharedPreferencesProvider.get());
    }

    private RequestMapper createAuthRequestExecutor() {
      // Passes the auth executor through the API module's provide method, which returns it as a
      // RequestMapper.
      return VpnApiModule_ProvideAuthRequestExecutorFunctionFactory.proxyProvideAuthRequestExecutorFunction(vpnApiModule, createVpnAuthRequestExecutorFunction());
    }

    private RequestChain createAuthApiRequest() {
      // Authenticated chain: the auth request mapper plus the same response function the plain
      // ExecutorChain uses; FetchServers and FetchProtocols use this, while login, logout and
      // IP-geo use the plain chain.
      return new RequestChain(createAuthRequestExecutor(), VpnSdkModule_ProvideResponseFunctionFactory.provideResponseFunction(vpnSdkModule));
    }

    private UserLimitsDataSource createUserLimitsDataSource() {
      // The limits data source is built from the memoized SdkConfig, so it targets whatever
      // endpoints that config holds.
      return VpnSdkLimitsModule_ProvidesInAppPurchaseAPIDataSourceFactory.provideInAppPurchaseApiDataSource(vpnSdkLimitsModule, provideApiConfigurationProvider.get());
    }

    private ExternalUserLimitsGateway getExternalUserLimitsGateway() {
      // The limits gateway combines a new data source, the limits module's Gson, a fresh AuthInfo
      // and the shared SdkConfig.
      return VpnSdkLimitsModule_ProvidesExternalPurchaseGatewayFactory.provideExternalPurchaseGateway(vpnSdkLimitsModule, createUserLimitsDataSource(), VpnSdkLimitsModule_ProvidesDefaultGsonFactory.provideDefaultGson(vpnSdkLimitsModule), createAuthInfo(), provideApiConfigurationProvider.get());
    }

    private AccountCreationDataSource createAccountCreationDataSource() {
      return VpnSdkAccountModule_ProvidesAccountCreationApiDataSourceFactory.provideAccountCreationApiDataSource(vpnSdkAccountModule, provideApiConfigurationProvider.get());
    }

    private ExternalAccountCreationGateway getExternalAccountCreationGateway() {
      // The account creation gateway borrows the Gson instance from the limits module, so both
      // gateways use the same Gson setup.
      return VpnSdkAccountModule_ProvidesExternalAccountCreationGatewayFactory.provideExternalAccountCreationGateway(vpnSdkAccountModule, createAccountCreationDataSource(), VpnSdkLimitsModule_ProvidesDefaultGsonFactory.provideDefaultGson(vpnSdkLimitsModule));
    }

    private ApiUpdateFunction createApiUpdateFunction() {
      // Fetches protocols and servers and feeds them to an UpdateAllFunction;
      // createUpdateAllIfEmptyFunction passes the same three kinds of argument.
      return new ApiUpdateFunction(createFetchProtocols(), createFetchServers(), createUpdateAllFunction());
    }

    private ApiUpdateServersFunction createApiUpdateServersFunction() {
      return new ApiUpdateServersFunction(createFetchServers(), createUpdateDatabase());
    }

    private ApiUpdateProtocolsFunction createApiUpdateProtocolsFunction() {
      return new ApiUpdateProtocolsFunction(createFetchProtocols(), createUpdateDatabase());
    }

    private UpdateDatabase createUpdateDatabase() {
      // DoubleCheck.lazy resolves its provider on the first get() and caches the result; the
      // update providers are unscoped, so each handle creates its own UpdateServers, UpdatePops,
      // UpdateProtocols or UpdateCapacity, and only when first used.
      return new UpdateDatabase(DoubleCheck.lazy(updateServersProvider), DoubleCheck.lazy(updatePopsProvider), DoubleCheck.lazy(updateProtocolsProvider), DoubleCheck.lazy(updateCapacityProvider));
    }

    private UpdateAllFunction createUpdateAllFunction() {
      return new UpdateAllFunction(createUpdateDatabase());
    }

    private FetchServers createFetchServers() {
      // Each FetchServers gets a new authenticated chain and a new ServerErrorFunction.
      return new FetchServers(getVpnApiConfiguration(), createAuthApiRequest(), new ServerErrorFunction());
    }

    private FetchProtocols createFetchProtocols() {
      return new FetchProtocols(getVpnApiConfiguration(), createAuthApiRequest(), new ProtocolErrorFunction());
    }

    private UpdateAllIfEmptyFunction createUpdateAllIfEmptyFunction() {
      return new UpdateAllIfEmptyFunction(createFetchProtocols(), createFetchServers(), createUpdateAllFunction());
    }

    private SeedDatabaseFunction createSeedDatabaseFunction() {
      // The seed function comes from the module with a context and its own UpdateAllFunction,
      // which gives it its own UpdateDatabase.
      return VpnSdkModule_ProvideSeedDatabaseFactory.provideSeedDatabase(vpnSdkModule, VpnSdkModule_ProvideContextFactory.provideContext(vpnSdkModule), createUpdateAllFunction());
    }

    private PopCountryNameUpdateFunction createPopCountryNameUpdateFunction() {
      // Country name updates read device info through a new DeviceInfoStore over the shared
      // preferences.
      return VpnSdkModule_ProvidePopCountryNameUpdateFactory.providePopCountryNameUpdate(vpnSdkModule, getDeviceInfoStore());
    }

    private GetServers createGetServers() {
      // Builds the same shape as getServersProvider does, but directly: the shared holder with a
      // new join DAO and a new ServerDao.
      return new GetServers(provideGetDatabaseProvider.get(), createServerJoinDao(), new ServerDao());
    }

    private GetProtocols createGetProtocols() {
      // newInstance takes plain values here: the resolved database holder and a new ProtocolDao.
      return GetProtocols_Factory.newInstance(provideGetDatabaseProvider.get(), new ProtocolDao());
    }

    private PopToDistanceFunction createPopToDistanceFunction() {
      // Distances are computed against a GeoInfo backed by its own GeoInfoStore.
      return new PopToDistanceFunction(createGeoInfo());
    }

    private CountryPriorityLoadBalance createCountryPriorityLoadBalance() {
      // The load balancer and its distance function each get a separate GeoInfo; both read the
      // same shared preferences, so they see the same stored location.
      return new CountryPriorityLoadBalance(createGetServers(), createGetPops(), createPopToDistanceFunction(), createGeoInfo());
    }

    private GeoInfo createGeoInfo() {
      return VpnSdkModule_ProvideGeoInfoFactory.provideGeoInfo(vpnSdkModule, createGeoInfoStore());
    }

    private CachedObservable getIpGeoConfiguration() {
      // Wraps the memoized IP-geo configuration in a new cache, separate from the one in
      // getConfigurationProvider2.
      return new CachedObservable(provideIpGeoConfigurationProvider.get());
    }

    private GeoInfoStore createGeoInfoStore() {
      return new GeoInfoStore(provideSharedPreferencesProvider.get());
    }

    private GetPops createGetPops() {
      return new GetPops(provideGetDatabaseProvider.get(), createPopJoinDao());
    }

    @Override
    public void injectVpnSdk(VpnSdk vpnSdk) {
      // Returns nothing and may run more than once; each call sets the same memoized
      // Authenticator, router, device info and SdkConfig, but builds every unscoped member fresh.
      injectVpnSdk2(vpnSdk);
    }

    private VpnSdk injectVpnSdk2(VpnSdk instance) {
      // The first get() on this provider builds the Authenticator graph; the router line after it
      // does the same for the VpnRouter graph, context and connection factory included.
      VpnSdk_MembersInjector.setAuthenticator(instance, authenticatorProvider.get());
      VpnSdk_MembersInjector.setVpnRouter(instance, vpnRouterProvider.get());
      // One UpdateAll builds five UpdateDatabase objects. They come from createApiUpdateFunction,
      // createApiUpdateServersFunction, createApiUpdateProtocolsFunction,
      // createUpdateAllIfEmptyFunction and createSeedDatabaseFunction, with the first, fourth and
      // fifth going through createUpdateAllFunction. That gives 5 x 4 = 20 separate lazy handles.
      // It also builds three FetchServers and three FetchProtocols, each with its own
      // CachedObservable and auth RequestChain.
      VpnSdk_MembersInjector.setUpdateAll(instance, new UpdateAll(provideGetDatabaseProvider.get(), createApiUpdateFunction(),
          createApiUpdateServersFunction(), createApiUpdateProtocolsFunction(),
          createUpdateAllIfEmptyFunction(), createSeedDatabaseFunction(), createPopCountryNameUpdateFunction()));
      VpnSdk_MembersInjector.setGetPops(instance, createGetPops());
      VpnSdk_MembersInjector.setGetServers(instance, createGetServers());
      // The protocol getter is built from plain values, while VpnConnectionFactory gets its
      // protocols through getProtocolsProvider, so the two are separate objects over one database
      // holder.
      VpnSdk_MembersInjector.setGetProtocols(instance, createGetProtocols());
      VpnSdk_MembersInjector.setLoadBalance(instance, createCountryPriorityLoadBalance());
      // The store itself is passed as the AuthInfo value here, while createAuthInfo routes a store
      // through the module's provideAuthInfo.
      VpnSdk_MembersInjector.setAuthInfo(instance, new AuthInfoEncryptionStore(VpnSdkModule_ProvideContextFactory.provideContext(vpnSdkModule), provideSharedPreferencesProvider.get()));
      VpnSdk_MembersInjector.setAccountInfo(instance, createAccountInfo());
      // IP-geo fetching is wired with its own cache over the IP-geo configuration, a plain
      // unauthenticated chain and a new update function over a fresh GeoInfo.
      VpnSdk_MembersInjector.setFetchIpGeo(instance, new FetchIpGeo(getIpGeoConfiguration(), createApiRequest(), createIpGeoUpdateFunction()));
      // Another separate GeoInfo over a new store; it shares only the preferences with the load
      // balancer's instances.
      VpnSdk_MembersInjector.setGeoInfo(instance, VpnSdkModule_ProvideGeoInfoFactory.provideGeoInfo(vpnSdkModule, new GeoInfoStore(provideSharedPreferencesProvider.get())));
      // The same memoized DeviceInfo that the login manager, connection factory and pop updates
      // get through their providers.
      VpnSdk_MembersInjector.setDeviceInfo(instance, provideDeviceInfoProvider.get());
      VpnSdk_MembersInjector.setUserLimitsService(instance, VpnSdkLimitsModule_ProvidesPurchaseItemServiceFactory.providePurchaseItemService(vpnSdkLimitsModule, getExternalUserLimitsGateway()));
      // The account creation service gets the module's television flag, read once at injection
      // time, plus a new gateway and a device info repository.
      VpnSdk_MembersInjector.setAccountCreationService(instance, VpnSdkAccountModule_ProvidesAccountCreationServiceFactory.provideAccountCreationService(vpnSdkAccountModule, getExternalAccountCreationGateway(), vpnSdkModule.isTelevisionDevice(), getDeviceInfoRepository()));
      // The same memoized SdkConfig that the limits data source, the account creation data source
      // and the WireGuard endpoint were built from.
      VpnSdk_MembersInjector.setSdkConfig(instance, provideApiConfigurationProvider.get());
      return instance;
    }
  }
}
