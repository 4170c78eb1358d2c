/*
 * Supplies a SeedDatabaseFunction that the module builds from a Context and an UpdateAllFunction.
 * Each get resolves both dependencies from their providers, Context first. It then passes them in
 * that order to provideSeedDatabase, which calls provideSeedDatabaseFunction on the bound module.
 */
package com.cyvano.vpn.sdk.di;

import android.content.Context;

import com.cyvano.vpn.http.interactor.function.SeedDatabaseFunction;
import com.cyvano.vpn.http.interactor.function.UpdateAllFunction;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VpnSdkModule_ProvideSeedDatabaseFactory implements Provider<SeedDatabaseFunction> {
  private VpnSdkModule module;

  private Provider<Context> contextProvider;

  /**
   * Resolved on every get, so each SeedDatabaseFunction receives whatever this provider yields at
   * that moment.
   */
  private Provider<UpdateAllFunction> updateAllFunctionProvider;

  public VpnSdkModule_ProvideSeedDatabaseFactory(VpnSdkModule module,
      Provider<Context> contextProvider, Provider<UpdateAllFunction> updateAllFunctionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.updateAllFunctionProvider = updateAllFunctionProvider;
  }

  public static VpnSdkModule_ProvideSeedDatabaseFactory create(VpnSdkModule module,
      Provider<Context> contextProvider, Provider<UpdateAllFunction> updateAllFunctionProvider) {
    return new VpnSdkModule_ProvideSeedDatabaseFactory(module, contextProvider, updateAllFunctionProvider);
  }

  public static SeedDatabaseFunction provideSeedDatabase(VpnSdkModule instance, Context context,
      UpdateAllFunction function) {
    // The argument order must match the module's signature: Context first, then the update
    // function. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSeedDatabaseFunction(context, function));
  }

  @Override
  public SeedDatabaseFunction get() {
    return provideSeedDatabase(module, contextProvider.get(), updateAllFunctionProvider.get());
  }
}
