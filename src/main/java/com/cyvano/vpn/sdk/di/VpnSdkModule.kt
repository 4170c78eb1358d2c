/*
 * Dagger module that keeps the Application and the SdkConfig, and builds the SDK's shared objects
 * from them. Several methods hand back an existing store or the config under an interface type, so
 * one object backs several bindings. The database spec, the migration list and the context come
 * together in DatabaseHolder. The API configuration feeds the HTTP client, whose interceptor chain
 * is built from configuration values and SdkConfig values.
 */
package com.cyvano.vpn.sdk.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.preference.PreferenceManager

import com.cyvano.vpn.db.sqlite.tables.FavoriteTable
import com.cyvano.vpn.db.sqlite.tables.PingTable
import com.cyvano.vpn.db.sqlite.tables.PopTable
import com.cyvano.vpn.db.sqlite.tables.ProtocolTable
import com.cyvano.vpn.db.sqlite.tables.ServerProtocolTable
import com.cyvano.vpn.db.sqlite.tables.ServerStatusTable
import com.cyvano.vpn.db.sqlite.tables.ServerTable
import com.cyvano.vpn.http.api.AccountInfo
import com.cyvano.vpn.http.api.AuthInfo
import com.cyvano.vpn.http.api.DeviceInfo
import com.cyvano.vpn.http.api.GeoInfo
import com.cyvano.vpn.http.api.VpnApiConfiguration
import com.cyvano.vpn.http.api.interactors.FetchDiskResources
import com.cyvano.vpn.http.api.interceptors.AppInfoUserAgentInterceptor
import com.cyvano.vpn.http.api.interceptors.ClientInterceptor
import com.cyvano.vpn.http.api.interceptors.LoggingInterceptor
import com.cyvano.vpn.http.api.interceptors.PlatformInterceptor
import com.cyvano.vpn.http.api.interceptors.ServersListInterceptor
import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration
import com.cyvano.vpn.http.interactor.function.PopCountryNameUpdateFunction
import com.cyvano.vpn.http.interactor.function.SeedDatabaseFunction
import com.cyvano.vpn.http.interactor.function.UpdateAllFunction
import com.cyvano.vpn.sdk.config.SdkConfig
import com.cyvano.vpn.sdk.extension.MirrorsConfigurationExtensionsKt
import com.cyvano.vpn.sdk.migration.ProtocolExpansionMigration
import com.cyvano.vpn.sdk.store.AccountInfoStore
import com.cyvano.vpn.sdk.store.AuthInfoEncryptionStore
import com.cyvano.vpn.sdk.store.DeviceInfoStore
import com.cyvano.vpn.sdk.store.GeoInfoStore
import com.cyvano.vpn.sdk.util.DeviceInfoUtil

import dagger.Module

import data.sqlite.DatabaseConfig
import data.sqlite.DatabaseHolder
import data.sqlite.DatabaseSpec
import data.sqlite.MigrationList

import network.ResponseBodyMapper

import com.vallazo.okinterceptors.interceptor.RetryWithMirrorsInterceptor

import com.cyvano.vpn.module.common.api.connectivity.ConnectivityNetworkStateProvider
import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider

import okhttp3.OkHttpClient

import java.util.Locale
import java.util.concurrent.TimeUnit

@Module
class VpnSdkModule(
    private val application: Application,
    private val config: SdkConfig
) {

    /**
     * The account store is exposed as AccountInfo, so code asking for AccountInfo gets this same
     * store instance.
     */
    fun provideAccountInfo(accountInfoStore: AccountInfoStore): AccountInfo = accountInfoStore

    fun provideSdkConfig(): SdkConfig = config

    /**
     * Auth info comes from the encryption-backed store, not from a plain data object.
     */
    fun provideAuthInfo(authInfoEncryptionStore: AuthInfoEncryptionStore): AuthInfo =
        authInfoEncryptionStore

    fun provideContext(): Context = application

    /**
     * The name and the table list fixed here must match what DatabaseHolder opens, and the
     * migrations from provideMigrationManager are applied against this same spec.
     */
    fun provideDatabase(): DatabaseConfig {
        // Seven tables are registered on the spec in this order.
        return DatabaseSpec("vpnsdk_db", 2).apply {
            addTable(ServerTable())
            addTable(PopTable())
            addTable(ProtocolTable())
            addTable(ServerProtocolTable())
            addTable(FavoriteTable())
            addTable(ServerStatusTable())
            addTable(PingTable())
        }
    }

    fun provideDeviceInfo(deviceInfo: DeviceInfoStore): DeviceInfo = deviceInfo

    fun provideGeoInfo(geoInfoStore: GeoInfoStore): GeoInfo = geoInfoStore

    /**
     * Joins the context, the table spec and the migration list; each comes from its own provider
     * in this module.
     */
    fun provideDatabaseHelper(
        context: Context,
        database: DatabaseConfig,
        migrationManager: MigrationList
    ): DatabaseHolder = DatabaseHolder(context, database, migrationManager)

    /**
     * The same SdkConfig also serves as VpnApiConfiguration below, so both bindings read one
     * config object.
     */
    fun provideIpGeoConfiguration(): IpGeoConfiguration {
        return config
    }

    /**
     * A single migration is registered, so any further schema change needs its own entry in this
     * list.
     */
    fun provideMigrationManager(): MigrationList {
        val migrations = listOf(ProtocolExpansionMigration())
        return MigrationList(migrations)
    }

    /**
     * Wraps the system ConnectivityManager, fetched from the injected context rather than from the
     * stored application.
     */
    fun provideConnectivityMonitor(context: Context): INetworkStateProvider {
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return ConnectivityNetworkStateProvider(connManager)
    }

    /**
     * Connect, read and write each time out after 30 seconds.
     */
    fun provideHttpClient(configuration: VpnApiConfiguration): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        // OkHttp runs application interceptors in the order they are added, so each later one
        // receives the request as the earlier ones pass it on.
        builder.addInterceptor(AppInfoUserAgentInterceptor(config.accountName, config.version))
        builder.addInterceptor(LoggingInterceptor())
        // The configured mirrors are turned into HTTP URLs and paired with the configured list of
        // breaking HTTP codes.
        builder.addInterceptor(RetryWithMirrorsInterceptor(MirrorsConfigurationExtensionsKt.toHttpUrlMirrors(configuration.mirrors), configuration.mirrors.httpBreakingCodes as List<Int>))
        builder.addInterceptor(ClientInterceptor(config.accountName, config.version))
        builder.addInterceptor(PlatformInterceptor())
        builder.addInterceptor(LoggingInterceptor())
        // The servers endpoint fills the placeholder in apiUrlFormat, and the fixed query string
        // is appended after formatting.
        builder.addInterceptor(ServersListInterceptor(String.format(configuration.apiUrlFormat, configuration.serversEndpoint) + "?simple_type=true"))
        return builder.build()
    }

    /**
     * Language and country are read once, when this provider runs, so the returned function keeps
     * that locale even if the store changes later.
     */
    fun provideCountryNameUpdateFunction(deviceInfo: DeviceInfoStore): PopCountryNameUpdateFunction {
        val deviceLang = deviceInfo.language
        val deviceCountry = deviceInfo.country

        val deviceLocale = Locale(deviceLang, deviceCountry)
        return PopCountryNameUpdateFunction(deviceLocale)
    }

    fun provideInteractorExecutor(): ResponseBodyMapper {
        return ResponseBodyMapper()
    }

    /**
     * The disk-resource fetcher is created fresh here instead of being injected.
     */
    fun provideSeedDatabaseFunction(context: Context, updateAllFunction: UpdateAllFunction): SeedDatabaseFunction {
        return SeedDatabaseFunction(context, updateAllFunction, FetchDiskResources())
    }

    /**
     * Uses the application's default preferences file.
     */
    fun provideSharedPreferences(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(application)
    }

    fun provideApiConfiguration(): VpnApiConfiguration = config

    /**
     * Asks the UI mode service through DeviceInfoUtil instead of relying on a stored flag.
     */
    fun isTelevisionDevice(): Boolean {
        return DeviceInfoUtil.isTelevision(application)
    }

}
