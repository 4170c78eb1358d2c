/*
 * Dagger factory that derives AuthInfo from an AuthInfoEncryptionStore through the SDK module. The
 * store comes from a provider that is resolved each time get() runs. The limits gateway receives
 * the AuthInfo produced here.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.api.AuthInfo;
import com.cyvano.vpn.sdk.store.AuthInfoEncryptionStore;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VpnSdkModule_ProvideAuthInfoFactory implements Provider {
  private final VpnSdkModule module;

  private final Provider<AuthInfoEncryptionStore> authInfoEncryptionStoreProvider;

  public VpnSdkModule_ProvideAuthInfoFactory(VpnSdkModule module,
      Provider<AuthInfoEncryptionStore> authInfoEncryptionStoreProvider) {
    this.module = module;
    this.authInfoEncryptionStoreProvider = authInfoEncryptionStoreProvider;
  }

  /**
   * Static helper equivalent to calling the constructor with the same module and provider.
   */
  public static VpnSdkModule_ProvideAuthInfoFactory create(VpnSdkModule module,
      Provider<AuthInfoEncryptionStore> authInfoEncryptionStoreProvider) {
    return new VpnSdkModule_ProvideAuthInfoFactory(module, authInfoEncryptionStoreProvider);
  }

  public static AuthInfo provideAuthInfo(VpnSdkModule instance,
      AuthInfoEncryptionStore authInfoEncryptionStore) {
    // Can be called directly with a module and store. A null AuthInfo from the module is rejected
    // with NullPointerException, so injection fails instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInfo(authInfoEncryptionStore));
  }

  @Override
  public AuthInfo get() {
    // Fetches the store from its provider first, then asks the module for the AuthInfo.
    return provideAuthInfo(module, authInfoEncryptionStoreProvider.get());
  }
}
