/*
 * Authorization failure with a fixed message, used when a re-login fails.
 */
package com.evroria.vpn.util

class RefreshTokenReLoginFailure : AuthorizationFailure("Unable to Re-login with server")
