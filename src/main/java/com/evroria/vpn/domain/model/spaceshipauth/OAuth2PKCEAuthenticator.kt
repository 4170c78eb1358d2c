/*
 * Runs an OAuth 2 authorization-code login with PKCE. authenticate makes a random verifier and its
 * SHA-256 challenge, opens the authorize URL in a Custom Tab, and parks the suspended coroutine
 * with the verifier in OAuth2PKCEAuthenticatorResultHandler. Once a code comes back,
 * exchangeAuthCodeForAccessToken posts the code and verifier to the token URL and resumes that
 * same continuation with tokens or an error. The Custom Tabs session is bound in the constructor,
 * so it may still be null when a login starts.
 */
package com.evroria.vpn.domain.model.spaceshipauth

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.util.Base64
import com.evroria.vpn.apiUrl
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.security.MessageDigest
import java.security.SecureRandom
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class OAuth2PKCEAuthenticator(private val context: Context) {

	/**
	 * Set only in the service callback, so it stays null until Chrome's Custom Tabs service
	 * connects; the intent builder then gets null.
	 */
	private var customTabsSession: CustomTabsSession? = null
	private var customTabsClient: CustomTabsClient? = null

	private val client = OkHttpClient()

	init {
		CustomTabsClient.bindCustomTabsService(context, "com.android.chrome", object : CustomTabsServiceConnection() {
			override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
				customTabsClient = client
				customTabsClient?.warmup(0)
				// The null callback means the session reports no navigation events.
				customTabsSession = customTabsClient?.newSession(null)
			}

			override fun onServiceDisconnected(name: ComponentName) {
				customTabsClient = null
			}
		})
	}

	/**
	 * Gives base64url(SHA-256(verifier)) without padding, matching code_challenge_method S256; a
	 * 32-byte digest encodes to 43 characters.
	 */
	private fun createCodeChallenge(codeVerifier: String): String {
		val bytes = codeVerifier.toByteArray()
		val md = MessageDigest.getInstance("SHA-256")
		md.update(bytes)
		val digest = md.digest()
		return Base64.encodeToString(digest, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
	}

	private fun generateCodeVerifier(): String {
		val rand = SecureRandom()
		// 32 random bytes encode to 43 URL-safe characters (32 × 4 / 3 rounded up, no padding).
		val codeVerifier = ByteArray(32)
		rand.nextBytes(codeVerifier)
		return Base64.encodeToString(codeVerifier, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
	}

	// Opens the authorization page in a Custom Tab; the continuation is handed to
	// OAuth2PKCEAuthenticatorResultHandler together with the code verifier.
	suspend fun authenticate(parameters: OAuth2PKCEParameters): Result<AccessTokenResponse> =
			suspendCoroutine { continuation ->
				val codeVerifier = generateCodeVerifier()
				val codeChallenge = createCodeChallenge(codeVerifier)

				// prompt=login asks the server to show its login form even if a browser session
				// exists.
				val uri = Uri.parse(apiUrl(parameters.authorizeUrl))
						.buildUpon()
						.appendQueryParameter("response_type", "code")
						.appendQueryParameter("prompt", "login")
						.appendQueryParameter("scope", "openid offline_access")
						.appendQueryParameter("code_challenge", codeChallenge)
						.appendQueryParameter("code_challenge_method", "S256")
						.appendQueryParameter("client_id", parameters.clientId)
						.appendQueryParameter("redirect_uri", parameters.redirectUri)
						.build()

				val intentBuilder = CustomTabsIntent.Builder(customTabsSession)
						.setShowTitle(true)
				val customTabsIntent = intentBuilder.build()
				// The URI is set on the intent and also passed to launchUrl.
				customTabsIntent.intent.data = uri
				customTabsIntent.launchUrl(context, uri)

				// Stored after launching; the coroutine stays suspended until the handler passes
				// this continuation on to exchangeAuthCodeForAccessToken or resumeWithFailure.
				OAuth2PKCEAuthenticatorResultHandler.INSTANCE.storePending(continuation, codeVerifier)
			}

	fun exchangeAuthCodeForAccessToken(
			authCode: String,
			codeVerifier: String,
			parameters: OAuth2PKCEParameters,
			continuation: Continuation<Result<AccessTokenResponse>>
	) {
		// client_id and redirect_uri repeat the authorize request; the server checks that this
		// verifier hashes to the challenge sent earlier.
		val request = Request.Builder()
				.url(apiUrl(parameters.tokenUrl))
				.post(
						FormBody.Builder()
								.add("grant_type", "authorization_code")
								.add("client_id", parameters.clientId)
								.add("code_verifier", codeVerifier)
								.add("code", authCode)
								.add("redirect_uri", parameters.redirectUri)
								.build()
				)
				.addHeader("Content-Type", "application/x-www-form-urlencoded")
				.build()

		// enqueue runs the call asynchronously, so the continuation is resumed on an OkHttp
		// thread.
		client.newCall(request).enqueue(object : Callback {
			override fun onResponse(call: Call, response: Response) {
				response.body?.let {
					try {
						val respStr = it.string()
						val jsonData = JSONObject(respStr)
						// The HTTP status is not checked; an error body or any missing key makes
						// getString or getInt throw, and the catch turns that into
						// TokenResponseInvalidData.
						val acTokenResponse = AccessTokenResponse(
								jsonData.getString("refresh_token"),
								jsonData.getString("scope"),
								jsonData.getString("id_token"),
								jsonData.getInt("expires_in"),
								jsonData.getString("access_token"),
								jsonData.getString("token_type")
						)
						continuation.resume(Result.success(acTokenResponse))
					} catch (e: Exception) {
						continuation.resume(Result.failure(OAuth2PKCEAuthenticatorError.TokenResponseInvalidData(e.localizedMessage)))
					}

					// Returning here keeps the continuation from being resumed a second time
					// below, which would throw.
					return
				}

				// Reached only when the response has no body.
				continuation.resume(Result.failure(OAuth2PKCEAuthenticatorError.TokenResponseNoData.INSTANCE))
			}

			override fun onFailure(call: Call, e: IOException) {
				// Covers transport failures only; HTTP error statuses arrive in onResponse.
				continuation.resume(Result.failure(OAuth2PKCEAuthenticatorError.TokenRequestFailed(e)))
			}
		})
	}
}

// Resumes a pending authenticate() with a failed result; Java code cannot build a kotlin.Result.
fun resumeWithFailure(continuation: Continuation<Result<AccessTokenResponse>>, error: Throwable) =
		continuation.resume(Result.failure(error))
