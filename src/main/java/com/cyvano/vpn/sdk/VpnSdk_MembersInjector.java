/*
 * Fills the dependency fields of an already constructed VpnSdk under Dagger's MembersInjector
 * contract. The constructor stores one javax.inject Provider per dependency, and injectMembers
 * asks each provider for a value and hands it to a matching static setter. Each of the fifteen
 * setters assigns one VpnSdk field directly, so those fields must be visible from this package
 * rather than private. Nothing is checked for null, so whatever a provider returns, null included,
 * lands in the field. Calling injectMembers again asks every provider again and overwrites every
 * field.
 */
package com.cyvano.vpn.sdk;

import com.cyvano.vpn.core.VpnRouter;
import com.cyvano.vpn.http.api.AccountInfo;
import com.cyvano.vpn.http.api.DeviceInfo;
import com.cyvano.vpn.http.api.GeoInfo;
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo;
import com.cyvano.vpn.http.api.login.Authenticator;
import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.http.interactor.get.GetProtocols;
import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.http.interactor.update.UpdateAll;
import com.cyvano.vpn.loadbalance.CountryPriorityLoadBalance;
import com.cyvano.vpn.sdk.config.SdkConfig;
import com.cyvano.vpn.sdk.features.create.domain.service.AccountCreationService;
import com.cyvano.vpn.sdk.store.AuthInfoEncryptionStore;
import com.cyvano.vpn.sdk.tier.domain.service.UserLimitsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VpnSdk_MembersInjector implements MembersInjector<VpnSdk> {
  /**
   * Each provider field is set only by the fifteen-argument constructor and read only by
   * injectMembers; the fields are not final, but no code here assigns them after construction.
   */
  private Provider<Authenticator> authenticatorProvider;

  private Provider<CountryPriorityLoadBalance> loadBalanceProvider;

  private Provider<AccountInfo> accountInfoProvider;

  private Provider<AuthInfoEncryptionStore> authInfoProvider;

  private Provider<DeviceInfo> deviceInfoProvider;

  private Provider<FetchIpGeo> fetchIpGeoProvider;

  private Provider<GeoInfo> geoInfoProvider;

  private Provider<UserLimitsService> userLimitsServiceProvider;

  private Provider<AccountCreationService> accountCreationServiceProvider;

  private Provider<SdkConfig> sdkConfigProvider;

  private Provider<VpnRouter> vpnRouterProvider;

  private Provider<UpdateAll> updateAllProvider;

  private Provider<GetPops> getPopsProvider;

  private Provider<GetServers> getServersProvider;

  private Provider<GetProtocols> getProtocolsProvider;

  /**
   * Leaves every provider null. Because injectMembers calls get() on each provider, it needs an
   * injector built with the other constructor; the static setters work without any injector.
   */
  public VpnSdk_MembersInjector() {
  }

  /**
   * Keeps the providers without calling get(), so no value is requested from any provider until
   * injectMembers runs.
   */
  public VpnSdk_MembersInjector(Provider<Authenticator> authenticatorProvider,
      Provider<CountryPriorityLoadBalance> loadBalanceProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<AuthInfoEncryptionStore> authInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<FetchIpGeo> fetchIpGeoProvider,
      Provider<GeoInfo> geoInfoProvider,
      Provider<UserLimitsService> userLimitsServiceProvider,
      Provider<AccountCreationService> accountCreationServiceProvider,
      Provider<SdkConfig> sdkConfigProvider,
      Provider<VpnRouter> vpnRouterProvider,
      Provider<UpdateAll> updateAllProvider,
      Provider<GetPops> getPopsProvider,
      Provider<GetServers> getServersProvider,
      Provider<GetProtocols> getProtocolsProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.loadBalanceProvider = loadBalanceProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.authInfoProvider = authInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.fetchIpGeoProvider = fetchIpGeoProvider;
    this.geoInfoProvider = geoInfoProvider;
    this.userLimitsServiceProvider = userLimitsServiceProvider;
    this.accountCreationServiceProvider = accountCreationServiceProvider;
    this.sdkConfigProvider = sdkConfigProvider;
    this.vpnRouterProvider = vpnRouterProvider;
    this.updateAllProvider = updateAllProvider;
    this.getPopsProvider = getPopsProvider;
    this.getServersProvider = getServersProvider;
    this.getProtocolsProvider = getProtocolsProvider;
  }

  /**
   * Calls get() once on each of the fifteen providers, in the order of these lines rather than
   * field order, and stores each result through its setter. The setters are independent
   * assignments, so the order only decides which provider is asked first. If one get() throws, the
   * fields after it keep their earlier values.
   */
  @Override
  public void injectMembers(VpnSdk instance) {
    setAuthenticator(instance, authenticatorProvider.get());
    setVpnRouter(instance, vpnRouterProvider.get());
    setUpdateAll(instance, updateAllProvider.get());
    setGetPops(instance, getPopsProvider.get());
    setGetServers(instance, getServersProvider.get());
    setGetProtocols(instance, getProtocolsProvider.get());
    setLoadBalance(instance, loadBalanceProvider.get());
    setAuthInfo(instance, authInfoProvider.get());
    setAccountInfo(instance, accountInfoProvider.get());
    setFetchIpGeo(instance, fetchIpGeoProvider.get());
    setGeoInfo(instance, geoInfoProvider.get());
    setDeviceInfo(instance, deviceInfoProvider.get());
    setUserLimitsService(instance, userLimitsServiceProvider.get());
    setAccountCreationService(instance, accountCreationServiceProvider.get());
    setSdkConfig(instance, sdkConfigProvider.get());
  }

  /**
   * Like every setter below, this is public and static, so one dependency can be placed into a
   * VpnSdk without an injector instance; it overwrites any earlier value.
   */
  public static void setAuthenticator(VpnSdk instance, Authenticator authenticator) {
    instance.authenticator = authenticator;
  }

  public static void setLoadBalance(VpnSdk instance,
      CountryPriorityLoadBalance loadBalance) {
    instance.loadBalance = loadBalance;
  }

  public static void setVpnRouter(VpnSdk instance, VpnRouter vpnRouter) {
    instance.vpnRouter = vpnRouter;
  }

  public static void setUpdateAll(VpnSdk instance, UpdateAll updateAll) {
    instance.updateAll = updateAll;
  }

  public static void setGetPops(VpnSdk instance, GetPops getPops) {
    instance.getPops = getPops;
  }

  public static void setGetServers(VpnSdk instance, GetServers getServers) {
    instance.getServers = getServers;
  }

  public static void setGetProtocols(VpnSdk instance, GetProtocols getProtocols) {
    instance.getProtocols = getProtocols;
  }

  public static void setAccountInfo(VpnSdk vpnSdk, AccountInfo accountInfo) {
    vpnSdk.accountInfo = accountInfo;
  }

  public static void setAuthInfo(VpnSdk vpnSdk, AuthInfoEncryptionStore authInfo) {
    vpnSdk.authInfo = authInfo;
  }

  public static void setGeoInfo(VpnSdk vpnSdk, GeoInfo geoInfo) {
    vpnSdk.geoInfo = geoInfo;
  }

  public static void setUserLimitsService(VpnSdk vpnSdk, UserLimitsService userLimitsService){
    vpnSdk.userLimitsService = userLimitsService;
  }

  public static void setAccountCreationService(VpnSdk vpnSdk, AccountCreationService accountCreationService){
    vpnSdk.accountCreationService = accountCreationService;
  }

  public static void setDeviceInfo(VpnSdk vpnSdk, DeviceInfo deviceInfo){
    vpnSdk.deviceInfo = deviceInfo;
  }

  public static void setFetchIpGeo(VpnSdk vpnSdk, FetchIpGeo fetchIpGeo){
    vpnSdk.fetchIpGeo = fetchIpGeo;
  }

  /**
   * Called last by injectMembers, so the SdkConfig field is the final one filled.
   */
  public static void setSdkConfig(VpnSdk vpnSdk, SdkConfig sdkConfig){
    vpnSdk.sdkConfig = sdkConfig;
  }

}
