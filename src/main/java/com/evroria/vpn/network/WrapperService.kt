/*
 * Declares the backend's Retrofit API and builds two clients for it: createService for calls made
 * without a session, and createAuthorizedService for calls that carry session tokens. Both clients
 * send responses through an OkHttp interceptor. The unauthorized one does this only for 200
 * responses, the authorized one for every response. The interceptor reads the JSON body once with
 * parseResponseBody, shows a toast for most reported errors and sends Bugsnag reports for non-200
 * codes or unparsable bodies. It then rebuilds the response from the same text so Retrofit can
 * still convert it. The authorized interceptor also adds token headers from
 * MainApplication.exchangeCodeResult, may first refresh them through AuthTokenManager, and writes
 * renewed tokens from response headers back into that shared state.
 */
package com.evroria.vpn.network

import android.view.WindowManager
import android.widget.Toast
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.evroria.vpn.MainActivity
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.apiUrl
import com.evroria.vpn.domain.model.spaceshipauth.AuthTokenManager
import com.evroria.vpn.domain.model.streaming.ServerListResult
import com.evroria.vpn.domain.model.streaming.StreamingModeClientConfigResponseModel
import com.evroria.vpn.domain.model.subscripitoninfo.AutorenewalModel
import com.evroria.vpn.domain.model.subscripitoninfo.SubscriptionModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

@Suppress("KotlinConstantConditions")
interface WrapperService {

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path. Paths
     * starting with "/" resolve from the host root instead, so the two forms differ only if apiUrl
     * returns a base with a path.
     */
    @POST("api/v3/auth/check")
    fun checkSubscription(): Observable<CheckResult>

    @FormUrlEncoded
    @POST("api/v1/spaceship/login")
    fun spaceshipLogin(@Field("id_token") idToken: String, @Field("access_token") accessToken: String): Observable<Map<String, Any>>

    @GET("/api/v1/subscription")
    fun getSubscription(): Observable<SubscriptionModel>

    @GET("/api/v1/vpn/config/serverlist")
    fun getServerList(): Observable<ServerListResult>

    @GET("/api/v1/client/config")
    fun getClientConfig(@Query("platform") platform: String,
          @Query("version") version: String): Observable<StreamingModeClientConfigResponseModel>

    @FormUrlEncoded
    @POST("api/v1/auth/exchange_code")
    fun exchangeCode(@Field("code") code: String): Observable<ExchangeCodeResult>

    /**
     * Retrofit omits a form field whose value is null, so a null body sends no body field at all.
     */
    @FormUrlEncoded
    @POST("api/v1/feedback")
    fun sendFeedback(
        @Field("platform") platform: String,
        @Field("version") version: String,
        @Field("score") score: Int,
        @Field("body") body: CharSequence?,
        @Field("email") email: CharSequence
    ): Observable<FeedbackResult>

    /**
     * Kotlin callers that leave out realType send backrealtype=true.
     */
    @FormUrlEncoded
    @POST("/api/v1/notification")
    fun fetchNotifications(
        @Field("platform") platform: String,
        @Field("version") version: String,
        @Field("backrealtype") realType: String = "true"
    ): Observable<NotificationsResult>

    @FormUrlEncoded
    @POST("/api/v1/subscription/gpp")
    fun registerSubscription(
        @Field("subscription_id") id: String,
        @Field("token") token: String,
    ): Observable<SubscriptionRegistrationResult>

    @FormUrlEncoded
    @POST("/api/v1/subscription/autorenew")
    fun autoRenewSubscription(
        @Field("autorenewal") autoRenew: Boolean
    ): Observable<AutorenewalModel>

    companion object {
        // Both timeouts are in seconds, because both clients pass TimeUnit.SECONDS with them.
        private const val CONNECT_TIMEOUT = 30L
        private const val READ_TIMEOUT = 30L


        // At Level.NONE this interceptor logs nothing. Both clients share the same instance.
        private val loggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }

        // Only 200 responses are read and rebuilt here. Any other code reaches Retrofit with its
        // original body and no toast or report.
        private val notAuthorizedInterceptor = Interceptor { chain ->
            val request = chain.request()
                .newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("Accept-Language", "en, en-US")
                .addHeader("User-Agent", MainApplication.userAgent)
                .build()

            var response = chain.proceed(request)

            if (response.code == 200) {
                // The callback is empty because unauthorized calls have no tokens to update. The
                // call is made for its toast and report side effects and to get the body text.
                val responseBody = parseResponseBody(request, response) {
                }

                // response.body.string() in parseResponseBody consumes the stream, so a new body
                // holding the saved text is needed, with the original content type kept.
                response = response.newBuilder()
                    .body((responseBody ?: "").toResponseBody(response.body!!.contentType()))
                    .build()
            }
            response
        }

        // The header-adding interceptor is registered before the logging one, so the logger would
        // see the added headers.
        private val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(notAuthorizedInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()


        @Suppress("KotlinConstantConditions")
        private lateinit var authorizedInterceptor: Interceptor

        private lateinit var authorizedClient: OkHttpClient

        // Every assignment, including one that repeats the current value, is pushed to
        // newNotificationsFlagPublish. A PublishSubject delivers only to subscribers already
        // attached, so later readers need this field for the current value.
        var isNewNotificationsAvailable: Boolean = false
            set(value) {
                field = value
                newNotificationsFlagPublish.onNext(value)
            }

        val newNotificationsFlagPublish = PublishSubject.create<Boolean>()

        // Each call builds a new Retrofit instance, but all of them share the single static
        // client.
        fun createService(): WrapperService = Retrofit.Builder()
            .baseUrl(apiUrl("https://api.service.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build().create(WrapperService::class.java)


        // Reads the body as text and tries to map it onto WrapperError, then either runs onSuccess
        // synchronously or schedules a toast on the main thread. It returns the text in both
        // cases. Example: {"success":0,"message":"Denied","code":7} fails the success test and
        // shows "Denied". {"success":1,"message":"ok"} passes and runs onSuccess.
        private fun parseResponseBody(request: Request, response: Response, onSuccess: (String) -> Unit): String? {
            val responseBody = response.body!!.string()

            // Only the authorized path reaches this with non-200 codes, and each of them is
            // reported with a new WrapperServiceException.
            if (response.code != 200) {
                reportError(request, response, responseBody, WrapperServiceException())
            }

            var result: WrapperError? = null
            try {
                // A body that is not a JSON object, such as an array or plain text, makes Gson
                // throw. That is reported and leaves result null, which the next test treats as
                // success.
                result = Gson().fromJson(responseBody, WrapperError::class.java)
            } catch (e: Exception) {
                reportError(request, response, responseBody, e)
            }

            // A body counts as successful when it has no message, or when success is present and
            // nonzero. Only a message with success missing or 0 is treated as an error.
            if (result?.message == null || (result?.success != null && result?.success != 0L)) {
                onSuccess(responseBody)
            } else {
                // The toast is launched and not awaited, so the interceptor returns without
                // waiting for the UI.
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        // Code 300 may arrive in either the error field or the code field. Either
                        // one selects the wrong-platform string instead of the server's message.
                        if (result?.error == 300L || result?.code == 300L) {
                            Toast.makeText(MainApplication.applicationContext(), R.string.wrong_platform_wrapper_error, Toast.LENGTH_LONG).show()
                        } else if (result?.error == 302L || result?.code == 302L) {
                            // Nothing is shown for code 302
                        } else {
                            Toast.makeText(MainApplication.applicationContext(), result?.message, Toast.LENGTH_LONG)
                                .show()
                        }

                    } catch (T: WindowManager.BadTokenException) {

                        // A BadTokenException from showing the toast is reported at INFO severity
                        // instead of escaping the coroutine.
                        Bugsnag.notify(T) {
                            it.severity = Severity.INFO
                            true
                        }
                    }
                }
            }

            return responseBody
        }


        // Attaches request and response details to a Bugsnag WARNING report under the "wrapper"
        // metadata tab.
        private fun reportError(request: Request, response: Response, responseBody: String, e: Exception) {
            Bugsnag.notify(e) {
                it.severity = Severity.WARNING

                val gson = GsonBuilder().setPrettyPrinting().create()

                it.addMetadata("wrapper", "Request url", request.url.toString())
                // Removes those four token and user headers from the copied header set. Other
                // headers, including X-NAMP-Expires-At, stay in the report.
                it.addMetadata("wrapper", "Request header", gson.toJson(request.headers.newBuilder().removeAll("X-SPS-Token").removeAll("X-NAMP-Token").removeAll("X-NAMP-Refresh-Token").removeAll("X-NC-User").build()))
                it.addMetadata("wrapper", "Request body", gson.toJson(request.body))

                it.addMetadata("wrapper", "Response code", response.code)
                it.addMetadata("wrapper", "Response", responseBody)

                true
            }
        }


        // Throws before any network call when there is no exchange result, because every header
        // below is read from it.
        private fun interceptAuthorized(chain: Interceptor.Chain): Response {
            if (MainApplication.exchangeCodeResult == null) {
                throw IllegalStateException("mExchangeCodeResult is null. Cannot proceed with an authorized request.")
            }

            val requestBuilder = chain.request()
                .newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("Accept-Language", "en, en-US")
                .addHeader("User-Agent", MainApplication.userAgent)

            // Sessions known to AuthTokenManager use the single X-SPS-Token header. Otherwise the
            // NAMP set of token, user, refresh token and expiry headers is sent.
            if (AuthTokenManager.hasTokenInfo()) {
                // runBlocking holds the OkHttp thread until ensureValidToken finishes. A false
                // result logs out only when the current activity is a MainActivity, and the
                // request is still sent afterwards.
                val isSuccess = runBlocking {
                    AuthTokenManager.ensureValidToken()
                }

                if (!isSuccess) {
                    val vpnApplication = MainApplication.instance
                    val activity = vpnApplication?.currentActivity

                    if (activity is MainActivity) {
                        activity.performLogout()
                    }
                }
                requestBuilder.addHeader("X-SPS-Token", MainApplication.exchangeCodeResult?.accessToken ?: "")
            } else {
                requestBuilder.addHeader("X-NAMP-Token", MainApplication.exchangeCodeResult?.accessToken ?: "")
                    .addHeader("X-NC-User", MainApplication.exchangeCodeResult?.nickname ?: "")
                    .addHeader("X-NAMP-Refresh-Token", MainApplication.exchangeCodeResult?.refreshToken ?: "")
                    .addHeader("X-NAMP-Expires-At", MainApplication.exchangeCodeResult?.expiresAt.toString())
            }

            val request = requestBuilder.build()
            var response = chain.proceed(request)

            // The lambda receives the body text, not a Response, and it runs before
            // parseResponseBody returns. Tokens come from the outer response's headers and only
            // for 200 responses on the NAMP scheme.
            val responseBody = parseResponseBody(request, response) { newResponse ->
                // Update tokens only if AuthTokenManager doesn't already have the info
                if (!AuthTokenManager.hasTokenInfo() && response.code == 200) {
                    updateTokensFromResponse(response, newResponse)
                }
            }

            // The body was consumed by parseResponseBody, so the response is rebuilt with the
            // saved text. Its code and message stay as they were.
            response = response.newBuilder()
                .code(response.code)
                .message(response.message)
                .body((responseBody ?: "").toResponseBody(response.body!!.contentType()))
                .build()

            return response
        }

        // Each header is applied on its own, and an absent header leaves that value unchanged. A
        // non-numeric X-New-Expires-At makes toLong throw. saveExchangeCode runs even when no
        // header was present.
        private fun updateTokensFromResponse(newResponse: Response, responseBody: String) {
            val newAccessToken = newResponse.header("X-New-Access-Token")
            if (newAccessToken != null) {
                MainApplication.exchangeCodeResult?.apply { accessToken = newAccessToken }
            }

            val newRefreshToken = newResponse.header("X-New-Refresh-Token")
            if (newRefreshToken != null) {
                MainApplication.exchangeCodeResult?.apply { refreshToken = newRefreshToken }
            }

            val newExpiresAt = newResponse.header("X-New-Expires-At")
            if (newExpiresAt != null) {
                MainApplication.exchangeCodeResult?.apply { expiresAt = newExpiresAt.toLong() }
            }

            MainApplication.saveExchangeCode()
        }

        // Every call reassigns both lateinit fields and builds a new OkHttpClient. Nothing else
        // reads those fields, so no earlier call is required.
        fun createAuthorizedService(): WrapperService {
            authorizedInterceptor = Interceptor { chain ->
                interceptAuthorized(chain)
            }

            authorizedClient = OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(authorizedInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()

            return Retrofit.Builder()
                .baseUrl(apiUrl("https://api.service.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(authorizedClient)
                .build()
                .create(WrapperService::class.java)
        }
    }
}
