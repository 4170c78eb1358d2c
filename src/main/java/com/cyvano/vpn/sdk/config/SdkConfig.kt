package com.cyvano.vpn.sdk.config

import com.cyvano.vpn.http.api.VpnApiConfiguration
import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration
import com.cyvano.vpn.sdk.BuildConfig
import com.cyvano.vpn.sdk.features.create.domain.model.AccountCreationConfiguration
import network.MirrorsConfiguration
import network.RetryStatusCodes
import java.util.Locale

/**
 * What the app tells the SDK at init: its name and version, the log tag, the locale for pop names
 * and the domain added to VPN usernames. Every URL is one that BuildConfig names; when the system
 * property vpn.api.host (e.g. "http://127.0.0.1:8080") is set, it replaces their scheme and host.
 */
class SdkConfig @JvmOverloads constructor(
    val accountName: String,
    val version: String,
    val logTag: String,
    var locale: Locale = Locale.getDefault(),
    val domain: String? = null
) : VpnApiConfiguration, IpGeoConfiguration {

    override fun getApiUrlFormat(): String = hosted(BuildConfig.ENDPOINT)

    /** The API URL format; filled with "/" it is the base URL of the limits API. */
    fun getUrlFormat(): String = getApiUrlFormat()

    override fun getLoginEndpoint(): String = BuildConfig.LOGIN_API

    override fun getLogoutEndpoint(): String = BuildConfig.LOGOUT_API

    override fun getRefreshEndpoint(): String = BuildConfig.TOKEN_REFRESH_API

    override fun getServersEndpoint(): String = BuildConfig.SERVER_LIST_API

    override fun getProtocolsEndpoint(): String = BuildConfig.PROTOCOL_LIST_API

    fun getApiLimitsEndpoint(): String = BuildConfig.LIMITS_API

    override fun getApiKey(): String = API_KEY

    override fun getClientName(): String = BuildConfig.CLIENT

    /** Base URL of the WireGuard configuration API. */
    override fun getBaseUrl(): String = hosted(BuildConfig.WIREGUARD_CONNECTION_ENDPOINT)

    override fun getWireGuardApiUrl(): String = BuildConfig.WIREGUARD_USER_PASS_AUTH_ENDPOINT

    override fun getWireGuardBearerApiUrl(): String = BuildConfig.WIREGUARD_BEARER_AUTH_ENDPOINT

    override fun getMirrors(): MirrorsConfiguration = MirrorsConfiguration(emptyList<String>(), RetryStatusCodes.getRetryCodes())

    /** Account creation is served from the API's host, signed with the API key. */
    fun getAccountCreationConfiguration(): AccountCreationConfiguration =
        AccountCreationConfiguration(hosted(BuildConfig.ENDPOINT.substring(0, BuildConfig.ENDPOINT.indexOf('/', 8) + 1)), API_KEY)

    /** The IP geo lookup URL. */
    override fun getUrl(): String = hosted(BuildConfig.IP_GEO)

    private fun hosted(url: String): String {
        val host = System.getProperty(HOST_PROPERTY) ?: return url
        val path = url.indexOf('/', url.indexOf("://") + 3)
        return host.trimEnd('/') + if (path < 0) "" else url.substring(path)
    }

    companion object {
        const val HOST_PROPERTY = "vpn.api.host"

        /** The key the IP geo URL carries, which the API and account creation take too. */
        const val API_KEY = "YOUR_API_KEY"
    }
}
