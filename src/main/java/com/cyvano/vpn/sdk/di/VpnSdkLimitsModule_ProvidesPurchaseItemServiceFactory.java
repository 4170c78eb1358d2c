/*
 * Dagger factory that wraps the ExternalUserLimitsGateway from its provider into a
 * UserLimitsService using the limits module.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.sdk.tier.domain.gateway.ExternalUserLimitsGateway;
import com.cyvano.vpn.sdk.tier.domain.service.UserLimitsService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VpnSdkLimitsModule_ProvidesPurchaseItemServiceFactory implements Provider {
  private VpnSdkLimitsModule module;

  private Provider<ExternalUserLimitsGateway> externalUserLimitsGatewayProvider;

  public static UserLimitsService providePurchaseItemService(VpnSdkLimitsModule instance,
      ExternalUserLimitsGateway externalUserLimitsGateway) {
    // The module returns a new DefaultUserLimitsService around the given gateway. A null result is
    // rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createUserLimitsService(externalUserLimitsGateway));
  }

  @Override
  public UserLimitsService get() {
    // The gateway is fetched on every call, so each service gets its own gateway.
    return providePurchaseItemService(module, externalUserLimitsGatewayProvider.get());
  }
}
