package com.evroria.vpn.network

import R3.K_2
import T3.h_2
import V3.c_2
import V3.e_2
import V3.f_2
import V3.o_2
import V3.t_2
import android.view.WindowManager
import android.widget.Toast
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.evroria.vpn.MainActivity
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.domain.model.spaceshipauth.AuthTokenManager
import com.evroria.vpn.domain.model.streaming.ServerListResult
import com.evroria.vpn.domain.model.streaming.StreamingModeClientConfigResponseModel
import com.evroria.vpn.domain.model.subscripitoninfo.AutorenewalModel
import com.evroria.vpn.domain.model.subscripitoninfo.SubscriptionModel
import o3.b0_2
import o3.g_2
import o3.r0_2
import t2.k_2
import y3.B_2
import y3.D_2
import y3.E_2
import y3.w_2
import y3.z_2
import java.util.concurrent.TimeUnit

@Suppress("KotlinConstantConditions")
interface WrapperService {

    @o_2("api/v3/auth/check")
    fun g(): k_2<CheckResult>

    @e_2
    @o_2("api/v1/spaceship/login")
    fun a(@c_2("id_token") idToken: String, @c_2("access_token") accessToken: String): k_2<Map<String, Any>>

    @f_2("/api/v1/subscription")
    fun j(): k_2<SubscriptionModel>

    @f_2("/api/v1/vpn/config/serverlist")
    fun h(): k_2<ServerListResult>

    @f_2("/api/v1/client/config")
    fun f(@t_2("platform") platform: String,
          @t_2("version") version: String): k_2<StreamingModeClientConfigResponseModel>

    @e_2
    @o_2("api/v1/auth/exchange_code")
    fun c(@c_2("code") code: String): k_2<ExchangeCodeResult>

    @e_2
    @o_2("api/v1/feedback")
    fun i(
        @c_2("platform") platform: String,
        @c_2("version") version: String,
        @c_2("score") score: Int,
        @c_2("body") body: CharSequence?,
        @c_2("email") email: CharSequence
    ): k_2<FeedbackResult>

    @e_2
    @o_2("/api/v1/notification")
    fun e(
        @c_2("platform") platform: String,
        @c_2("version") version: String,
        @c_2("backrealtype") realType: String
    ): k_2<NotificationsResult>

    @e_2
    @o_2("/api/v1/subscription/gpp")
    fun d(
        @c_2("subscription_id") id: String,
        @c_2("token") token: String,
    ): k_2<SubscriptionRegistrationResult>

    @e_2
    @o_2("/api/v1/subscription/autorenew")
    fun b(
        @c_2("autorenewal") autoRenew: Boolean
    ): k_2<AutorenewalModel>

    companion object {
        private const val CONNECT_TIMEOUT = 30L
        private const val READ_TIMEOUT = 30L


        private val loggingInterceptor = J3.a_2().apply { c(J3.a_2.a_3.NONE) }

        private val notAuthorizedInterceptor = w_2 { chain ->
            val request = chain.c()
                .h()
                .a("Accept", "application/json")
                .a("Accept-Language", "en, en-US")
                .a("User-Agent", MainApplication.userAgent)
                .b()

            var response = chain.d(request)

            if (response.n() == 200) {
                val responseBody = parseResponseBody(request, response) {
                }

                response = response.R()
                    .b(E_2.j.b(responseBody ?: "", response.c()!!.n()))
                    .c()
            }
            response
        }

        private val client: z_2 = z_2.a_2()
            .c(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .H(READ_TIMEOUT, TimeUnit.SECONDS)
            .a(notAuthorizedInterceptor)
            .a(loggingInterceptor)
            .b()


        @Suppress("KotlinConstantConditions")
        private lateinit var authorizedInterceptor: w_2

        private lateinit var authorizedClient: z_2

        var isNewNotificationsAvailable: Boolean = false
            set(value) {
                field = value
                newNotificationsFlagPublish.c(value)
            }

        val newNotificationsFlagPublish = O2.a_2.C<Boolean>()

        fun createService(): WrapperService = K_2.b_2()
            .c("https://api.service.example/")
            .b(U3.a_2.f())
            .a(h_2.d())
            .g(client)
            .e().b(WrapperService::class.java)


        private fun parseResponseBody(request: B_2, response: D_2, onSuccess: (String) -> Unit): String? {
            val responseBody = response.c()!!.B()

            if (response.n() != 200) {
                reportError(request, response, responseBody, WrapperServiceException())
            }

            var result: WrapperError? = null
            try {
                result = Gson().fromJson(responseBody, WrapperError::class.java)
            } catch (e: Exception) {
                reportError(request, response, responseBody, e)
            }

            if (result?.message == null || (result?.success != null && result?.success != 0L)) {
                onSuccess(responseBody)
            } else {
                g_2.b(r0_2.i, b0_2.c()) {
                    try {
                        if (result?.error == 300L || result?.code == 300L) {
                            Toast.makeText(MainApplication.appContext, R.string.wrong_platform_wrapper_error, Toast.LENGTH_LONG).show()
                        } else if (result?.error == 302L || result?.code == 302L) {
                            // Nothing is shown for code 302
                        } else {
                            Toast.makeText(MainApplication.appContext, result?.message, Toast.LENGTH_LONG)
                                .show()
                        }

                    } catch (T: WindowManager.BadTokenException) {

                        Bugsnag.notify(T) {
                            it.severity = Severity.INFO
                            true
                        }
                    }
                }
            }

            return responseBody
        }


        private fun reportError(request: B_2, response: D_2, responseBody: String, e: Exception) {
            Bugsnag.notify(e) {
                it.severity = Severity.WARNING

                val gson = GsonBuilder().d().b()

                it.addMetadata("wrapper", "Request url", request.j().toString())
                it.addMetadata("wrapper", "Request header", gson.s(request.e()))
                it.addMetadata("wrapper", "Request body", gson.s(request.a()))

                it.addMetadata("wrapper", "Response code", response.n())
                it.addMetadata("wrapper", "Response", responseBody)

                true
            }
        }


        private fun interceptAuthorized(chain: w_2.a_2): D_2 {
            if (MainApplication.loadExchangeCode() == null) {
                throw IllegalStateException("mExchangeCodeResult is null. Cannot proceed with an authorized request.")
            }

            val requestBuilder = chain.c()
                .h()
                .a("Accept", "application/json")
                .a("Accept-Language", "en, en-US")
                .a("User-Agent", MainApplication.userAgent)

            if (AuthTokenManager.hasTokenInfo()) {
                val isSuccess = g_2.d {
                    AuthTokenManager.ensureValidToken()
                }

                if (!isSuccess) {
                    val vpnApplication = MainApplication.application
                    val activity = vpnApplication?.currentActivity

                    if (activity is MainActivity) {
                        activity.logout()
                    }
                }
                requestBuilder.a("X-SPS-Token", MainApplication.loadExchangeCode()?.accessToken ?: "")
            } else {
                requestBuilder.a("X-NAMP-Token", MainApplication.loadExchangeCode()?.accessToken ?: "")
                    .a("X-NC-User", MainApplication.loadExchangeCode()?.nickname ?: "")
                    .a("X-NAMP-Refresh-Token", MainApplication.loadExchangeCode()?.refreshToken ?: "")
                    .a("X-NAMP-Expires-At", MainApplication.loadExchangeCode()?.expiresAt.toString())
            }

            val request = requestBuilder.b()
            var response = chain.d(request)

            val responseBody = parseResponseBody(request, response) { newResponse ->
                // Update tokens only if AuthTokenManager doesn't already have the info
                if (!AuthTokenManager.hasTokenInfo() && response.n() == 200) {
                    updateTokensFromResponse(response, newResponse)
                }
            }

            response = response.R()
                .g(response.n())
                .k(response.E())
                .b(E_2.j.b(responseBody ?: "", response.c()!!.n()))
                .c()

            return response
        }

        private fun updateTokensFromResponse(newResponse: D_2, responseBody: String) {
            val newAccessToken = newResponse.C("X-New-Access-Token")
            if (newAccessToken != null) {
                MainApplication.loadExchangeCode()?.apply { accessToken = newAccessToken }
            }

            val newRefreshToken = newResponse.C("X-New-Refresh-Token")
            if (newRefreshToken != null) {
                MainApplication.loadExchangeCode()?.apply { refreshToken = newRefreshToken }
            }

            val newExpiresAt = newResponse.C("X-New-Expires-At")
            if (newExpiresAt != null) {
                MainApplication.loadExchangeCode()?.apply { expiresAt = newExpiresAt.toLong() }
            }

            MainApplication.saveExchangeCode()
        }

        fun createAuthorizedService(): WrapperService {
            authorizedInterceptor = w_2 { chain ->
                interceptAuthorized(chain)
            }

            authorizedClient = z_2.a_2()
            .c(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .H(READ_TIMEOUT, TimeUnit.SECONDS)
            .a(authorizedInterceptor)
            .a(loggingInterceptor)
            .b()

            return K_2.b_2()
                .c("https://api.service.example/")
                .b(U3.a_2.f())
                .a(h_2.d())
                .g(authorizedClient)
                .e()
                .b(WrapperService::class.java)
        }
    }
}
