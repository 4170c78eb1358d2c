/*
 * Implements the SDK facade on top of Dagger-injected collaborators. Most calls wrap an Rx
 * Observable in a Callback for the caller to subscribe to, while the state getters and
 * getConnectionInfo block on the router's observables instead. Login, refresh and logout store
 * tokens in authInfo and account data in accountInfo, and isLoggedIn and isTokenValid read them
 * back. Connection requests check login, build a ConnectionConfiguration through helper objects
 * that receive this SDK, pass it to vpnRouter.connect, and send any failure through
 * notifyConnectionSetupErrors. The companion's init is the only place an instance is created, and
 * it injects every lateinit field before returning it.
 */
package com.cyvano.vpn.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import com.cyvano.vpn.core.VpnResourceIds as R
import com.cyvano.vpn.core.VpnRouter
import com.cyvano.vpn.core.connection.ConnectionConfiguration
import com.cyvano.vpn.core.connection.exception.InvalidWireGuardApiResponseException
import com.cyvano.vpn.core.connection.exception.UnableToConnectToWireGuardApiException
import com.cyvano.vpn.core.data.NullDataUsageRecord
import com.cyvano.vpn.http.api.AccountInfo
import com.cyvano.vpn.http.api.DeviceInfo
import com.cyvano.vpn.http.api.GeoInfo
import com.cyvano.vpn.http.api.error.LoginErrorThrowable
import com.cyvano.vpn.http.api.error.LogoutErrorFunction
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo
import com.cyvano.vpn.http.api.ipgeo.IpGeoResponse
import com.cyvano.vpn.http.api.login.Authenticator
import com.cyvano.vpn.http.api.login.TokenValidatorKt.isTokenValid as isAccessTokenValid
import com.cyvano.vpn.http.api.model.auth.LoginResponse
import com.cyvano.vpn.http.interactor.get.GetPops
import com.cyvano.vpn.http.interactor.get.GetProtocols
import com.cyvano.vpn.http.interactor.get.GetServers
import com.cyvano.vpn.http.interactor.update.UpdateAll
import com.cyvano.vpn.loadbalance.CountryPriorityLoadBalance
import com.cyvano.vpn.loadbalance.NoServersAvailableException
import com.cyvano.vpn.module.common.api.configuration.LogConfigurationKt
import com.cyvano.vpn.sdk.callback.Callback
import com.cyvano.vpn.sdk.callback.ICallback
import com.cyvano.vpn.sdk.config.SdkConfig
import com.cyvano.vpn.sdk.di.DaggerVpnSdkComponent
import com.cyvano.vpn.sdk.di.VpnSdkComponent
import com.cyvano.vpn.sdk.di.VpnSdkModule
import com.cyvano.vpn.sdk.features.create.domain.service.AccountCreationService
import com.cyvano.vpn.sdk.helper.LoginRetryFunction
import com.cyvano.vpn.sdk.mapper.PopJoinToVpnPop
import com.cyvano.vpn.sdk.mapper.ServerJoinToVpnServer
import com.cyvano.vpn.sdk.model.VpnAccountInfo
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnConnectionInfo
import com.cyvano.vpn.sdk.model.VpnConnectionProtocolOptions
import com.cyvano.vpn.sdk.model.VpnDataUsage
import com.cyvano.vpn.sdk.model.VpnGeoData
import com.cyvano.vpn.sdk.model.VpnLoginResponse
import com.cyvano.vpn.sdk.model.VpnNotification
import com.cyvano.vpn.sdk.model.VpnPop
import com.cyvano.vpn.sdk.model.VpnProtocolOptions
import com.cyvano.vpn.sdk.model.VpnServer
import com.cyvano.vpn.sdk.model.VpnState
import com.cyvano.vpn.sdk.sort.SortOrder
import com.cyvano.vpn.sdk.sort.SortPop
import com.cyvano.vpn.sdk.sort.SortServer
import com.cyvano.vpn.sdk.sort.SortServerOption
import com.cyvano.vpn.sdk.store.AuthInfoEncryptionStore
import com.cyvano.vpn.sdk.tier.domain.service.UserLimitsService
import com.cyvano.log.AppLogger
import rx.Observable
import rx.schedulers.Schedulers
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The constructor is private, so callers get an instance only from the companion's init, which
 * injects the fields below before returning it.
 */
internal class VpnSdk private constructor(
    private val context: Context
) : IVpnSdk {
    @Inject
    lateinit var authenticator: Authenticator

    @Inject
    lateinit var updateAll: UpdateAll

    @Inject
    lateinit var vpnRouter: VpnRouter

    @Inject
    lateinit var authInfo: AuthInfoEncryptionStore

    @Inject
    lateinit var accountInfo: AccountInfo

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var sdkConfig: SdkConfig

    @Inject
    lateinit var loadBalance: CountryPriorityLoadBalance

    @Inject
    lateinit var getProtocols: GetProtocols

    @Inject
    lateinit var fetchIpGeo: FetchIpGeo

    @Inject
    lateinit var geoInfo: GeoInfo

    @Inject
    lateinit var getServers: GetServers

    @Inject
    lateinit var getPops: GetPops

    @Inject
    lateinit var accountCreationService: AccountCreationService

    @Inject
    lateinit var userLimitsService: UserLimitsService

    /**
     * Passed to LoginRetryFunction in loginWithUsername as the retry count, together with
     * loginRetryMilliseconds as the delay in milliseconds.
     */
    private val loginRetries = 2
    private val loginRetryMilliseconds = 100

    override fun getVpnAccountInfo(): VpnAccountInfo {
        // Copies the current fields of the injected AccountInfo into a new VpnAccountInfo, so
        // later changes to accountInfo do not show up in the returned object.
        return VpnAccountInfo(
            accountInfo.token,
            accountInfo.id,
            accountInfo.maxDevices,
            accountInfo.isActive,
            accountInfo.expiry,
            accountInfo.username,
            accountInfo.email
        )
    }

    override fun fetchServersByPopDefault(pop: VpnPop): ICallback<*> {
        // Uses the default sort of server name, ascending.
        return fetchAllServersByPop(pop, SortServer(SortServerOption.NAME, SortOrder.ASC))
    }

    override fun getVpnStateLabel(): String {
        // Blocks until the detailed-state observable emits, then resolves that value as a string
        // resource id through the context.
        return context.getString(vpnRouter.vpnDetailedStateObservable.toBlocking().first())
    }

    override fun registerActivity(activity: Activity) {
        vpnRouter.prepareVpn(activity)
    }

    override fun getConnectionState(): Int {
        return vpnRouter.vpnState
    }

    override fun isLoggedIn(): Boolean {
        // Checks only that an access token is stored. Its expiry is checked separately by
        // isTokenValid.
        return authInfo.getAccessToken() != null
    }

    override fun fetchAllPops(sortPop: SortPop): ICallback<*> {
        // toList emits a single list once the filtered pops complete, and each row is first mapped
        // to a VpnPop. Errors are logged and still reach the subscriber.
        return Callback<Any?>(
            getPops.getPopsFiltered(sortPop)
                .map(PopJoinToVpnPop())
                .toList()
                .subscribeOn(Schedulers.io())
                .doOnError { LogPopFetchError(it as Throwable) })
    }

    override fun refreshToken(
        username: String,
        password: String
    ): Callback<VpnLoginResponse> {
        // isTokenValid() is evaluated when refreshToken is called, not when the Callback is
        // subscribed.
        return Callback<VpnLoginResponse>(
            Observable.just(isTokenValid())
                .flatMap {
                    val validityStatus = if (it) "valid" else "not valid. Refreshing the current session values"
                    AppLogger.log("The current refresh token is $validityStatus")

                    // A valid token needs no network call: the reply is built from the stored
                    // tokens, expiry epochs and account fields. Otherwise forceRefreshAccessToken
                    // contacts the server.
                    return@flatMap if (it) {
                        Observable.just(
                            VpnLoginResponse(
                                LoginResponse(
                                    authInfo.getAccessToken(),
                                    authInfo.getRefreshToken(),
                                    accountInfo.maxDevices,
                                    accountInfo.id,
                                    authInfo.getAccessExpireEpoch(),
                                    authInfo.getEndEpoch(),
                                    accountInfo.token
                                )
                            )
                        )
                    } else {
                        forceRefreshAccessToken(
                            username,
                            password
                        )
                    }
                }
                .subscribeOn(
                    Schedulers.io()
                )
        )
    }

    override fun updatePopsCountryLanguage(locale: Locale): Callback<*> {
        // Stores a copy of the locale in sdkConfig before the language check, so the copy is kept
        // even when no update follows.
        sdkConfig.locale = locale.clone() as Locale

        // deviceInfo.language is captured now. If it already equals the new locale's language, the
        // filter drops it and the Callback completes without an update. A change of country alone
        // therefore triggers no refresh.
        return Callback<Any?>(
            Observable.just(deviceInfo.language)
                .filter { language -> language != locale.language }
                .flatMap {
                    // Device language and country are updated before updatePopCountryNames runs,
                    // so the refresh uses the new values.
                    deviceInfo.language = sdkConfig.locale.language
                    deviceInfo.country = sdkConfig.locale.country

                    return@flatMap updateAll.updatePopCountryNames()
                }.subscribeOn(
                    Schedulers.io()
                )
        )
    }

    /**
     * Connects to a balanced server chosen near the given pop. Errors from both configuration
     * building and vpnRouter.connect pass through notifyConnectionSetupErrors, because the
     * switchMap sits inside that wrapper.
     */
    override fun connectToNearest(
        pop: VpnPop,
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): ICallback<*> {
        return Callback<Any?>(
            notifyConnectionSetupErrors(
                createConnectToNearestConfiguration(pop, notification, vpnRevokedNotification, configuration)
                    .switchMap {
                        vpnRouter.connect(it)
                    })
        )
    }

    override fun fetchPopByCountryCodeAndCity(countryCode: String, city: String): ICallback<*> {
        // first() takes the first matching pop and, if none match, fails with
        // NoSuchElementException. The doOnError below logs that failure as well.
        return Callback<Any?>(
            getPops.getPopsByCodePair(countryCode, city)
                .map(PopJoinToVpnPop())
                .first()
                .subscribeOn(
                    Schedulers.io()
                )
                .doOnError { LogPopFetchError(it as Throwable) })
    }

    override fun listenToConnectState(): ICallback<*> {
        // zip pairs the two router streams by emission index, so the n-th state is matched with
        // the n-th detailed-state label. Each pair carries a usage record built from
        // NullDataUsageRecord, not live traffic.
        return Callback<Any?>(Observable.zip(vpnRouter.vpnStateObservable, vpnRouter.vpnDetailedStateObservable
        ) { vpnState: Int, detailedState: Int ->
            VpnState(vpnState, context.getString(detailedState), VpnDataUsage(NullDataUsageRecord()))
        }.subscribeOn(
            Schedulers.io()
        ))
    }

    override fun getConnectionInfo(): VpnConnectionInfo {
        // Blocks the calling thread. Only when the first emitted state equals 2 does it wait for
        // an IP address and a connected pop to build the info. Any other state returns a
        // placeholder with null fields and 31.
        return vpnRouter.vpnStateObservable.first().flatMap<VpnConnectionInfo> { vpnState ->
            if (vpnState != null && vpnState == 2) {
                return@flatMap Observable.zip(
                    vpnRouter.ipAddressObservable, vpnRouter.vpnConnectedPopObservable
                ) { server, pop -> BuildConnectionInfo(server, pop) }
            } else {
                return@flatMap Observable.just(VpnConnectionInfo(null, null, null, null, null, 31, null))
            }
        }.toBlocking().first()
    }

    /**
     * Same flow as the pop-specific overload, but the server comes from the nearest-pops search
     * with no pop constraint.
     */
    override fun connectToNearest(
        notification: VpnNotification, vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): ICallback<*> {
        return Callback<Any?>(
            notifyConnectionSetupErrors(
                createConnectToNearestConfiguration(
                    notification,
                    vpnRevokedNotification,
                    configuration
                ).switchMap {
                    vpnRouter.connect(it)
                })
        )
    }

    override fun disconnect(): ICallback<*> {
        return Callback<Any?>(vpnRouter.disconnect())
    }

    override fun isConnected(): Boolean {
        return vpnRouter.isConnected()
    }

    override fun fetchAvailableVpnPortOptions(
        vpnProtocol: VpnProtocolOptions,
        connectionProtocol: VpnConnectionProtocolOptions,
        isAscending: Boolean
    ): ICallback<*> {
        // OPENVPN is looked up by protocol pair, every other connection protocol by name. Both
        // pass the enums' toString values and map the result through ToPortOptions. No scheduler
        // is set, so the query runs on the subscriber's thread.
        return when (connectionProtocol) {
            VpnConnectionProtocolOptions.OPENVPN -> Callback<Any?>(getProtocols.getProtocolsByPairAndFlag(
                VpnConnectionProtocolOptions.OPENVPN.toString(),
                vpnProtocol.toString(),
                isAscending
            ).map {
                ToPortOptions(
                    it as List<Int>
                )
            })

            else -> Callback<Any?>(
                getProtocols.getProtocolsByNameAndFlag(
                    connectionProtocol.toString(),
                    vpnProtocol.toString(),
                    isAscending
                ).map {
                    ToPortOptions(
                        it as List<Int>
                    )
                })
        }
    }

    override fun fetchGeoInfo(): ICallback<*> {
        // Each true value from the disconnect stream starts a fresh IP-geo lookup, and switchMap
        // drops any lookup still in flight.
        return Callback<Any?>(
            vpnRouter.vpnDisconnectObservable.filter {
                it
            }.switchMap {
                ipGeo()
            }
                .map { ipGeoResponse -> ToGeoData(ipGeoResponse) }
                .switchIfEmpty(ipGeo().onErrorResumeNext {
                    val response = IpGeoResponse()
                    response.ip = geoInfo.getCity()
                    Observable.just(response)
                }.zipWith(vpnRouter.vpnConnectedPopObservable) { ipGeoResponse, vpnPop ->
                    BuildGeoData(ipGeoResponse, vpnPop)
                })
                .subscribeOn(Schedulers.io())
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun ipGeo(): Observable<IpGeoResponse> = fetchIpGeo.fetchIpGeo() as Observable<IpGeoResponse>

    override fun listenToConnectionData(): ICallback<*> {
        // Each usage record from the router is wrapped as a VpnDataUsage as it arrives.
        return Callback<Any?>(vpnRouter.dataUsageRecordObservable
            .map { VpnDataUsage(it) }
            .subscribeOn(Schedulers.io()))
    }

    override fun getConnectionDate(): Date {
        return vpnRouter.connectionDate
    }

    override fun loginWithUsername(username: String, password: String): Callback<VpnLoginResponse> {
        // zipWith waits for both the login and the full data update to emit, so credentials are
        // stored only after both succeed. On any error, retryWhen resubscribes the whole zip,
        // which repeats the login and the update together.
        return Callback<VpnLoginResponse>(
            (authenticator.login(
                username, password
            ) as Observable<LoginResponse>)
                .map { VpnLoginResponse(it) }
                .zipWith(
                    updateAll.updateFromApi() as Observable<*>
                ) { vpnLoginResponse, _ ->
                    authInfo.setUserName(username)
                    // The password is saved through the encrypting auth store, next to the
                    // username.
                    authInfo.setUserPassword(password)
                    vpnLoginResponse
                }
                .retryWhen(
                    LoginRetryFunction(
                        loginRetries,
                        loginRetryMilliseconds,
                        TimeUnit.MILLISECONDS
                    )
                )
                .subscribeOn(
                    Schedulers.io()
                )
        )
    }

    override fun getConnectionDuration(): Long {
        return vpnRouter.connectionDuration
    }

    override fun isDisconnected(): Boolean {
        return !vpnRouter.isConnected()
    }

    override fun connect(
        server: VpnServer,
        notification: VpnNotification,
        configuration: VpnConnectionConfiguration,
        vpnRevokedNotification: VpnNotification
    ): ICallback<*> {
        return Callback<Any?>(
            notifyConnectionSetupErrors(
                createConnectConfiguration(
                    server,
                    notification,
                    configuration,
                    vpnRevokedNotification
                ).switchMap { connectionConfiguration ->
                    // Return connection observable
                    vpnRouter.connect(
                        connectionConfiguration
                    )
                }
            )
        )
    }

    override fun logout(): Callback<Unit> {
        // With no stored token, logout sends no request and the Callback emits a single Unit.
        val token: String? = authInfo.getAccessToken()

        var logoutObservable: Observable<Unit>? = null

        token?.let {
            logoutObservable = (authenticator.logout(
                it
            ) as Observable<*>)
                .map {
                    // Local auth and account data are cleared only after the server logout emits.
                    authInfo.resetAll()
                    accountInfo.clear()
                }
                .onErrorResumeNext { throwable ->
                    if (throwable is LogoutErrorFunction.InvalidAuthTokenThrowable) {
                        authInfo.resetAll()
                        accountInfo.clear()

                        Observable.just(Unit)
                    } else if (throwable is LogoutErrorFunction.InvalidAuthArgumentsThrowable) {
                        authInfo.resetAll()
                        accountInfo.clear()

                        Observable.just(Unit)
                    } else {
                        AppLogger.error("Error while logging out", throwable)
                        Observable.error(throwable)
                    }
                }
        }

        return Callback<Unit>(logoutObservable ?: Observable.just(Unit))
    }

    override fun isTokenValid(): Boolean {
        // Validity is judged only from the stored access-token expiry epoch.
        return isAccessTokenValid(authInfo.getAccessExpireEpoch())
    }

    internal fun forceRefreshAccessToken(
        username: String,
        password: String
    ): Observable<VpnLoginResponse> {
        // Sends both the stored refresh token and the access token, and asserts that the access
        // token is non-null.
        return (authenticator.refreshToken(authInfo.getRefreshToken(), authInfo.getAccessToken()!!) as Observable<LoginResponse>)
            .onErrorResumeNext {
                // Only a LoginErrorThrowable falls back to a full login with the given
                // credentials. That fallback neither reruns updateFromApi nor stores the
                // credentials, unlike loginWithUsername.
                if (it is LoginErrorThrowable) {
                    if (it.message != null) {
                        AppLogger.log("Error while trying to refresh token. " + it.message)
                    } else {
                        AppLogger.log("Error while trying to refresh token")
                    }
                    return@onErrorResumeNext (authenticator.login(
                        username,
                        password
                    ) as Observable<LoginResponse>)
                }

                // Errors of any other type are logged and rethrown unchanged.
                AppLogger.error("Error while refreshing token", it)
                Observable.error(it)
            }
            .flatMap { loginResponse ->
                Observable.just(VpnLoginResponse(loginResponse))
            }
    }

    private fun <T> notifyConnectionSetupErrors(connectionConfigurationObservable: Observable<T>): Observable<T> {
        // Chooses the state label from the error type, sets state 3 with that label on the router,
        // then rethrows. Errors from vpnRouter.connect that match neither type also get the
        // vpn-config-creation label.
        return connectionConfigurationObservable.onErrorResumeNext { throwable ->
            AppLogger.error("Connection setup error", throwable)

            if (throwable is NoServersAvailableException) {
                vpnRouter.updateVpnState(
                    3,
                    R.string.vpn_state_label_error_getting_balanced_server
                )
            } else if (throwable is InvalidWireGuardApiResponseException ||
                throwable is UnableToConnectToWireGuardApiException
            ) {
                vpnRouter.updateVpnState(
                    3,
                    R.string.vpn_state_label_error_getting_wireguard_config
                )
            } else {
                vpnRouter.updateVpnState(
                    3,
                    R.string.vpn_state_label_error_creating_vpn_config
                )
            }

            Observable.error(throwable)
        }
    }

    fun showGettingBestServerLabel() {
        // Puts the router in state 1 with the getting-best-server label. It is public, not part of
        // IVpnSdk, so the helper objects that receive this SDK can call it.
        vpnRouter.updateVpnState(
            1,
            R.string.vpn_state_label_getting_best_server
        )
    }

    override fun fetchAllServersByPop(pop: VpnPop, sortServer: SortServer): ICallback<*> {
        // Servers are filtered by pop.name and the sort, mapped to VpnServer, and emitted as one
        // list after completion.
        return Callback<Any?>(
            getServers.getServersFiltered(pop.name, sortServer)
                .map(ServerJoinToVpnServer())
                .toList()
                .subscribeOn(Schedulers.io())
                .doOnError { LogServerFetchError(it as Throwable) })
    }

    private fun createConnectConfiguration(
        vpnServer: VpnServer,
        connectingNotification: VpnNotification,
        vpnConnectionConfiguration: VpnConnectionConfiguration,
        vpnRevokedNotification: VpnNotification
    ): Observable<ConnectionConfiguration> {
        // isLoggedIn is read at call time. A logged-out user gets UserNotLoginErrorThrowable and no
        // configuration.
        return Observable
            .just(isLoggedIn())
            .flatMap {
                // A new helper is built for each emission and called with the login flag. It
                // returns the configuration Observable that flatMap subscribes to.
                ServerConnectionConfigurationLoggedIn(
                    vpnServer,
                    connectingNotification,
                    vpnRevokedNotification,
                    vpnConnectionConfiguration,
                    this
                )(it)
            }
    }

    private fun createConnectToNearestConfiguration(
        connectingNotification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        vpnConnectionConfiguration: VpnConnectionConfiguration
    ): Observable<ConnectionConfiguration> {
        // Same login check as createConnectConfiguration, but the server comes from the
        // nearest-server search.
        return Observable.just(isLoggedIn())
            .flatMap { BalancedServersFromNearestPopsLoggedIn(vpnConnectionConfiguration, this)(it) }
            .map(ServerJoinToVpnServer())
            .map { vpnServer ->
                NearestPopsConnectionConfigurationBuilder(
                    connectingNotification,
                    vpnRevokedNotification,
                    vpnConnectionConfiguration,
                    this
                )(vpnServer as VpnServer)
            }
    }

    private fun createConnectToNearestConfiguration(
        vpnPop: VpnPop,
        connectingNotification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        vpnConnectionConfiguration: VpnConnectionConfiguration
    ): Observable<ConnectionConfiguration> {
        // Same login-checked flow as the pop-free overload, but the balanced-server search is
        // limited to servers near vpnPop and a different builder is used.
        return Observable.just(isLoggedIn())
            .flatMap { BalancedServersNearPopLoggedIn(vpnConnectionConfiguration, this, vpnPop)(it) }
            .map(ServerJoinToVpnServer())
            .map { vpnServer ->
                NearPopConnectionConfigurationBuilder(
                    connectingNotification,
                    vpnRevokedNotification,
                    vpnConnectionConfiguration,
                    this
                )(vpnServer as VpnServer)
            }
    }

    companion object : IVpnSdkInitializer {
        /**
         * Holds the most recent component. Each init call builds a new one and replaces it.
         */
        private lateinit var COMPONENT: VpnSdkComponent

        override fun init(context: Application, sdkConfig: SdkConfig): IVpnSdk {
            val sdk = VpnSdk(context)

            // Init Dagger Component
            COMPONENT = DaggerVpnSdkComponent.newBuilder()
                .setVpnSdkModule(VpnSdkModule(context, sdkConfig)).build()

            COMPONENT.injectVpnSdk(sdk)

            // The same tag is applied to the shared logger and to the common and OpenVPN module
            // log configurations.
            AppLogger.setTag(sdkConfig.logTag)
            LogConfigurationKt.setLogTag(sdkConfig.logTag)
            com.cyvano.vpn.module.openvpn.api.configuration.LogConfigurationKt.setLogTag(sdkConfig.logTag)

            // The initial locale sync is subscribed here: a result is ignored and an error is only
            // logged, so init returns without waiting for it.
            sdk.updatePopsCountryLanguage(sdkConfig.locale)
                .subscribe(IgnorePopsCountryLanguageUpdateResult, LogPopsCountryLanguageUpdateError)

            return sdk
        }
    }
}
