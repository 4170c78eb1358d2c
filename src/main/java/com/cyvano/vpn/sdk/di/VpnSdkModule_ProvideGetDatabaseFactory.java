/*
 * Dagger factory for DatabaseHolder. It combines three provided values, a Context, a
 * DatabaseConfig and a MigrationList, by passing them to the SDK module's provideDatabaseHelper.
 * The config comes from the database factory and the context from the context factory, so both
 * must be resolvable before a holder can be built.
 */
package com.cyvano.vpn.sdk.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import data.sqlite.DatabaseConfig;
import data.sqlite.DatabaseHolder;
import data.sqlite.MigrationList;

public final class VpnSdkModule_ProvideGetDatabaseFactory implements Provider {
  private final VpnSdkModule module;

  private final Provider<Context> contextProvider;

  /**
   * Yields the DatabaseConfig; the field name refers to the database rather than the config type.
   */
  private final Provider<DatabaseConfig> databaseProvider;

  /**
   * Yields the MigrationList handed to the module alongside the config.
   */
  private final Provider<MigrationList> migrationManagerProvider;

  public VpnSdkModule_ProvideGetDatabaseFactory(VpnSdkModule module,
      Provider<Context> contextProvider, Provider<DatabaseConfig> databaseProvider,
      Provider<MigrationList> migrationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.migrationManagerProvider = migrationManagerProvider;
  }

  /**
   * Static helper taking the same arguments as the constructor.
   */
  public static VpnSdkModule_ProvideGetDatabaseFactory create(VpnSdkModule module,
      Provider<Context> contextProvider, Provider<DatabaseConfig> databaseProvider,
      Provider<MigrationList> migrationManagerProvider) {
    return new VpnSdkModule_ProvideGetDatabaseFactory(module, contextProvider, databaseProvider, migrationManagerProvider);
  }

  public static DatabaseHolder provideGetDatabase(VpnSdkModule instance, Context context,
      DatabaseConfig databaseConfig, MigrationList migrationList) {
    // The module builds the holder from context, config and migrations. A null holder throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseHelper(context, databaseConfig, migrationList));
  }

  @Override
  public DatabaseHolder get() {
    // All three providers are resolved on each call, in the order context, config, migrations.
    return provideGetDatabase(module, contextProvider.get(), databaseProvider.get(), migrationManagerProvider.get());
  }
}
