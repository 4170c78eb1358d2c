/*
 * Dagger factory that derives AccountInfo from an AccountInfoStore by calling the SDK module's
 * provideAccountInfo. The create method builds the factory, and get() resolves the store on each
 * call.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.api.AccountInfo;
import com.cyvano.vpn.sdk.store.AccountInfoStore;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VpnSdkModule_ProvideAccountInfoFactory implements Provider {
  private final VpnSdkModule module;

  private final Provider<AccountInfoStore> accountInfoStoreProvider;

  public VpnSdkModule_ProvideAccountInfoFactory(VpnSdkModule module,
      Provider<AccountInfoStore> accountInfoStoreProvider) {
    this.module = module;
    this.accountInfoStoreProvider = accountInfoStoreProvider;
  }

  /**
   * Static constructor helper that takes the same arguments as the constructor.
   */
  public static VpnSdkModule_ProvideAccountInfoFactory create(VpnSdkModule module,
      Provider<AccountInfoStore> accountInfoStoreProvider) {
    return new VpnSdkModule_ProvideAccountInfoFactory(module, accountInfoStoreProvider);
  }

  public static AccountInfo provideAccountInfo(VpnSdkModule instance,
      AccountInfoStore accountInfoStore) {
    // Lets callers obtain AccountInfo without a factory instance. A null value from the module
    // throws NullPointerException, so a store with no account info fails here.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountInfo(accountInfoStore));
  }

  @Override
  public AccountInfo get() {
    // The store is resolved anew on every call before the module reads from it.
    return provideAccountInfo(module, accountInfoStoreProvider.get());
  }
}
