/*
 * Drives the PKCE login end to end on Robolectric against ApiReplacementServer, with the login
 * page's form posted straight over HTTP in place of a user in the Custom Tab. authenticate is
 * started in a coroutine and records the started activity, whose data is the authorize URI with
 * the code challenge. logIn posts the test account to that URI and takes the code from the
 * redirect. deliverResult hands the code to the pending login, and the latch waits for the token
 * result. A second code for the same challenge is then exchanged with a wrong verifier, which the
 * server must refuse.
 */
package com.evroria.vpn.domain.model.spaceshipauth

import android.app.Activity
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiReplacementServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.suspendCoroutine

/** The OAuth2 PKCE login in a Custom Tab, its redirect code exchanged at the token endpoint. */
@RunWith(RobolectricTestRunner::class)
class PkceLoginTest {
    private val server = ApiReplacementServer()
    private val parameters = OAuth2PKCEParameters(
        "https://www.idprovider.example/connect/authorize",
        "https://id.service.idprovider.example/connect/token",
        "YOUR_CLIENT_ID",
        "com.evroria.vpn://www.idprovider.example/android/com.evroria.vpn/callback",
        "com.evroria.vpn"
    )

    @Before
    fun start() {
        // start returns the server's base address; it is put in vpn.api.host before each test, and
        // stop shuts the server after it.
        System.setProperty("vpn.api.host", server.start())
    }

    @After
    fun stop() {
        server.stop()
    }

    /** What the user does on the login page of the Custom Tab: the code of the redirect. */
    private fun logIn(authorizeUri: Uri): String {
        val form = FormBody.Builder().add("username", "active@mail.example").add("password", "Active-Pass-1").build()
        // Redirects are not followed, so the response's Location header, which carries the code on
        // the app's callback URI, can be read here.
        val response = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(authorizeUri.toString()).post(form).build()).execute()
        // The !! calls throw when there is no Location header or no code parameter, which fails
        // the test.
        return Uri.parse(response.header("Location")).getQueryParameter("code")!!
    }

    @Test
    fun codeIsExchangedWithTheVerifierOfTheS256Challenge() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val authenticator = OAuth2PKCEAuthenticator(activity)
        var result: Result<AccessTokenResponse>? = null
        val done = CountDownLatch(1)
        // With Dispatchers.Unconfined the coroutine runs on the test thread until it first
        // suspends. The next line relies on authenticate having started the login activity by
        // then.
        GlobalScope.launch(Dispatchers.Unconfined) {
            result = authenticator.authenticate(parameters)
            done.countDown()
        }

        val authorizeUri = shadowOf(activity).nextStartedActivity.data!!
        assertEquals("S256", authorizeUri.getQueryParameter("code_challenge_method"))
        // An S256 challenge is the unpadded base64url form of a SHA-256 digest: 32 bytes are 256
        // bits, and 256 / 6 rounds up to 43 characters.
        assertEquals(43, authorizeUri.getQueryParameter("code_challenge")!!.length)

        // The deep link back into the app hands the code to the pending login.
        OAuth2PKCEAuthenticatorResultHandler.INSTANCE.deliverResult(logIn(authorizeUri), null, activity, parameters)
        // await returns false after 10 seconds, so a login that never completes fails the test
        // instead of hanging it.
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertTrue(result!!.getOrThrow().idToken.isNotEmpty())

        // A code of the same challenge with another verifier is refused.
        val refused = runBlocking {
            // suspendCoroutine passes its continuation as the exchange's callback. A fresh code is
            // fetched, and the 43-character verifier is the shortest that PKCE allows, so only its
            // mismatch with the challenge can cause the refusal.
            suspendCoroutine { authenticator.exchangeAuthCodeForAccessToken(logIn(authorizeUri), "x".repeat(43), parameters, it) }
        }
        assertTrue(refused.exceptionOrNull() is OAuth2PKCEAuthenticatorError.TokenResponseInvalidData)
    }
}
