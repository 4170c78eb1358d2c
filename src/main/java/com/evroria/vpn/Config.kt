package com.evroria.vpn

const val BASE_URL = "https://vpn.example/"
const val CONNECTIONS_LIMIT = 3
const val FAILED_CONNECTIONS_LIMIT = 3
/**
 * Intervals are milliseconds: 172800000 is 2 days, 3888000000 is 45 days, 1296000000 is 15 days,
 * 3600000 is 1 hour.
 */
const val FIRST_FEEDBACK_INTERVAL = 172800000L
const val SHOW_FEEDBACK_INTERVAL = 3888000000L
const val POSTPONE_TIME_INTERVAL = 1296000000L
const val NOTIFICATIONS_FETCH_TIME_LIMIT_INTERVAL = 3600000L

const val URL_LOGIN: String = "https://auth.example/connect/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=http:%2F%2Flocalhost%2Fsso&scope=openid%20profile%20offline_access%20email&state=xyz"
const val URL_SIGNUP: String = "https://auth.example/auth/sso/signup?returnUrl=%2fconnect%2fauthorize%2fcallback%3fresponse_type%3dcode%26client_id%3dYOUR_CLIENT_ID%26redirect_uri%3dhttp%3a%2f%2flocalhost%2fsso%26scope%3dopenid+profile+offline_access+email%26state%3dxyz"

/**
 * The URL to call for one the app names. When the system property vpn.api.host is set (e.g.
 * http://127.0.0.1:8080), its scheme and host replace the URL's; path and query stay. Unset, the
 * URL is used as named.
 */
fun apiUrl(url: String): String {
    val host = System.getProperty("vpn.api.host") ?: return url
    val uri = java.net.URI(url)
    return host.trimEnd('/') + uri.rawPath + (uri.rawQuery?.let { "?$it" } ?: "")
}
