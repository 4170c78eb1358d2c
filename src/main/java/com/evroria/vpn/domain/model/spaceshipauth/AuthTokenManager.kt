/*
 * Holds the signed-in identity provider session and keeps its tokens current. requestTokenExchange
 * sends the provider's id and access tokens to the wrapper service login. A reply with a user_id
 * becomes an ExchangeCodeResult stored on MainApplication, and the token pair is kept in
 * tokenInfo. ensureValidToken, under a mutex, posts a refresh_token grant when the held token is
 * expired, then copies the new token into the stored result and saves it. restoreTokenInfo
 * rebuilds tokenInfo from that saved result, so it must run before ensureValidToken can refresh a
 * persisted session; clearSession cancels pending logins and drops the token.
 */
package com.evroria.vpn.domain.model.spaceshipauth

import com.evroria.vpn.MainApplication
import com.evroria.vpn.apiUrl
import com.evroria.vpn.network.ExchangeCodeResult
import com.evroria.vpn.network.WrapperService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException
import org.json.JSONObject

object AuthTokenManager {
    const val authdomain: String = "idprovider.example"
    const val tokenURL: String = "https://id.service.idprovider.example/connect/token"
    const val authorizeURL: String = "https://www.idprovider.example/connect/authorize"
    const val callbackURLScheme: String = "com.evroria.vpn"

    const val clientId: String = "YOUR_CLIENT_ID"
    const val redirectUri = "com.evroria.vpn://www.idprovider.example/android/com.evroria.vpn/callback" // Deep link callback

    const val spaceshipSubscriptionsPage: String = "https://www.idprovider.example/application/subscriptions/"

    /**
     * Holds the login subscriptions; clear() in clearSession disposes them but leaves the
     * container usable for later logins, and a disposed login never calls its callback.
     */
    private val compositeDisposable = CompositeDisposable()
    @Volatile
    private var tokenInfo: SpaceshipAuthTokenInfo? = null
    /**
     * Serializes ensureValidToken so two refreshes never run at once; a waiting caller reads
     * tokenInfo only after the earlier refresh has finished.
     */
    private val refreshMutex = Mutex()
    var authInProgress: Boolean = false

    // Log output is discarded; the interceptor level is NONE
    private fun logMessage(message: String) {
    }

    // Helper to build ExchangeCodeResult from server response
    private fun buildExchangeCodeResult(json: Map<String, Any>): ExchangeCodeResult {
        val result = ExchangeCodeResult()
        result.authType = "idprovider.example"
        result.nickname = json["username"] as? String
        result.givenName = json["given_name"] as? String
        result.familyName = json["family_name"] as? String
        result.email = json["email"] as? String
        // Any Number type is accepted and widened to Long; a missing or non-numeric value passes
        // null.
        result.setVelviviaId((json["velvivia_id"] as? Number)?.toLong())
        result.vpnUsername = json["vpn_username"] as? String
        result.vpnPassword = json["vpn_password"] as? String
        // Only a boxed Long is kept here and any other type yields 0; a non-empty
        // active_subscriptions list below overrides it with 1.
        result.subscriptionType = json["subscription_type"] as? Long ?: 0L
        val activeSubscriptions = json["active_subscriptions"]
        if (activeSubscriptions is List<*> && activeSubscriptions.isNotEmpty()) {
            result.subscriptionType = 1L
            // Only the first subscription is read; if it is not a map, subscriptionId is not
            // assigned.
            val first = activeSubscriptions.firstOrNull() as? Map<String, Any>
            first?.let {
                // user_product_id may be a number or a numeric string: 42 or "42" both give 42,
                // while "abc" leaves subscriptionId untouched.
                val subId = it["user_product_id"]
                val subIdNumber = subId as? Number
                if (subIdNumber != null) {
                    result.subscriptionId = subIdNumber.toLong()
                } else {
                    (subId as? String)?.toLongOrNull()?.let { parsed -> result.subscriptionId = parsed }
                }
            }
        }
        return result
    }

    private fun handleAuthResponse(
        accessTokenResponse: AccessTokenResponse,
        callback: (Boolean) -> Unit,
        json: Map<String, Any>
    ) {
        // A user_id key is the only sign of a successful login; any other reply reports false and
        // keeps the previous tokenInfo.
        if (json.containsKey("user_id")) {
            this.tokenInfo = SpaceshipAuthTokenInfo(accessTokenResponse)
            val result = buildExchangeCodeResult(json)
            // The id token, not the access token, goes into accessToken; restoreTokenInfo later
            // reads it back from there as the id token.
            result.accessToken = this.tokenInfo?.idToken
            result.refreshToken = this.tokenInfo?.refreshToken
            result.expiresIn = this.tokenInfo?.expiresIn?.toLong()
            result.expiresAt = this.tokenInfo?.expiresAt
            MainApplication.exchangeCodeResult = result
            val settings = MainApplication.instance?.settings
            val previousName = settings?.previousUsername
            // A nickname that differs from the previous username resets settings; two nulls count
            // as equal, so no reset happens.
            if (result.nickname != previousName) {
                settings?.resetSettings(true)
            }
            callback(true)
        } else {
            callback(false)
        }
    }

    /**
     * Login errors are only printed; the caller learns just false.
     */
    private fun handleAuthError(callback: (Boolean) -> Unit, error: Throwable) {
        error.printStackTrace()
        callback(false)
    }

    fun clearSession() {
        // Disposing pending logins first keeps a late login reply from storing a new tokenInfo
        // after it is cleared.
        compositeDisposable.clear()
        tokenInfo = null
    }

    /**
     * With no token held this returns true without any request; only a held, expired token
     * triggers a refresh.
     */
    suspend fun ensureValidToken(): Boolean = refreshMutex.withLock {
        val token = tokenInfo
        if (token != null && token.isExpired) {
            val refreshResult = refreshToken()
            // On failure tokenInfo keeps the expired token, so the next call tries the refresh
            // again.
            if (refreshResult.isFailure) return false
            val newToken = refreshResult.getOrNull()
            // If the session was cleared during the request this returns false; if another login
            // replaced it, it returns true and the refreshed token is discarded.
            if (tokenInfo !== newToken) return tokenInfo != null
            tokenInfo = newToken
            // Writes the refreshed tokens into the stored result and persists them, so
            // restoreTokenInfo after a restart sees them.
            applyTokenInfoToResult()
        }
        return true
    }

    private suspend fun refreshToken(): Result<SpaceshipAuthTokenInfo> {
        // The snapshot current supplies the refresh token and is compared later to detect a
        // session change during the request.
        val current = tokenInfo ?: return Result.failure(OAuth2PKCEAuthenticatorError.TokenRequestFailed(Exception("Token info missing")))
        val body = mapOf(
            "grant_type" to "refresh_token",
            "refresh_token" to current.refreshToken,
            "client_id" to clientId,
            "scope" to "openid"
        )

        val logger = HttpLoggingInterceptor { message -> logMessage(message) }
        // Level NONE means the interceptor logs nothing, and logMessage is empty anyway; a new
        // client is built for every refresh.
        logger.level = HttpLoggingInterceptor.Level.NONE

        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(logger)
            .build()

        // Sends the four fields as an application/x-www-form-urlencoded body.
        val requestBody = FormBody.Builder().apply {
            body.forEach { (key, value) -> add(key, value) }
        }.build()

        val request = Request.Builder()
            .url(apiUrl(tokenURL))
            .post(requestBody)
            .build()

        // Bridges OkHttp's callback to this suspend function; every path resumes exactly once, and
        // the request is not cancelled if the coroutine is.
        return suspendCoroutine { cont ->
            okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    // The HTTP status is not checked; an error reply counts as a failure only
                    // because its body lacks the token fields and parsing throws.
                    val responseBody = response.body?.string()
                    if (responseBody == null) {
                        cont.resume(Result.failure(OAuth2PKCEAuthenticatorError.TokenResponseNoData.INSTANCE))
                    } else {
                        try {
                            val json = JSONObject(responseBody)
                            // getString and getInt throw when any of the six fields is missing,
                            // which lands in the catch below as TokenResponseInvalidData.
                            val newToken = SpaceshipAuthTokenInfo(
                                AccessTokenResponse(
                                    json.getString("refresh_token"),
                                    json.getString("scope"),
                                    json.getString("id_token"),
                                    json.getInt("expires_in"),
                                    json.getString("access_token"),
                                    json.getString("token_type")
                                )
                            )
                            // tokenInfo is set before resuming, so it already holds the new token
                            // when ensureValidToken assigns it again, unless the session was
                            // cleared or replaced meanwhile.
                            if (tokenInfo === current) storeTokenInfo(newToken)
                            cont.resume(Result.success(newToken))
                        } catch (e: Exception) {
                            cont.resume(Result.failure(OAuth2PKCEAuthenticatorError.TokenResponseInvalidData(responseBody)))
                        }
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    // Connection errors and timeouts arrive here carrying their IOException.
                    cont.resume(Result.failure(OAuth2PKCEAuthenticatorError.TokenRequestFailed(e)))
                }
            })
        }
    }

    private fun storeTokenInfo(tokenInfo: SpaceshipAuthTokenInfo) {
        this.tokenInfo = tokenInfo
    }

    fun hasTokenInfo(): Boolean = this.tokenInfo != null

    fun restoreTokenInfo() {
        val result = MainApplication.exchangeCodeResult
        // Only a saved result from this provider is restored, matching the authType that
        // buildExchangeCodeResult writes.
        if (result == null || result.authType != authdomain) return
        val refreshToken = result.refreshToken
        val idToken = result.accessToken
        // Without both tokens tokenInfo is left as it was, so ensureValidToken has nothing to
        // refresh.
        if (refreshToken.isNullOrEmpty() || idToken.isNullOrEmpty()) return
        // A missing scope or token type becomes an empty string and a missing expiresIn becomes 0;
        // the saved id token also fills the access token slot.
        this.tokenInfo = SpaceshipAuthTokenInfo(
            AccessTokenResponse(
                refreshToken,
                result.scope ?: "",
                idToken,
                (result.expiresIn ?: 0L).toInt(),
                result.accessToken ?: "",
                result.tokenType ?: ""
            )
        )
        // The saved expiry replaces whatever the constructor set, so the restored token expires at
        // its original time; a missing value gives 0.
        this.tokenInfo?.expiresAt = result.expiresAt ?: 0L
    }

    private fun applyTokenInfoToResult() {
        // If no result is stored these assignments are skipped, yet saveExchangeCode still runs.
        MainApplication.exchangeCodeResult?.accessToken = this.tokenInfo?.idToken
        MainApplication.exchangeCodeResult?.refreshToken = this.tokenInfo?.refreshToken
        MainApplication.exchangeCodeResult?.expiresIn = this.tokenInfo?.expiresIn?.toLong()
        MainApplication.exchangeCodeResult?.expiresAt = this.tokenInfo?.expiresAt
        MainApplication.saveExchangeCode()
    }

    fun requestTokenExchange(
        accessTokenResponse: AccessTokenResponse,
        callback: (Boolean) -> Unit
    ) {
        // The login runs on the io scheduler and the callback on the main thread; the subscription
        // is held so clearSession can cancel it.
        compositeDisposable.add(
            WrapperService.createService().spaceshipLogin(
                accessTokenResponse.idToken,
                accessTokenResponse.accessToken
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { json ->
                        handleAuthResponse(accessTokenResponse, callback, json as Map<String, Any>)
                    },
                    { error ->
                        handleAuthError(callback, error)
                    }
                )
        )
    }
}
