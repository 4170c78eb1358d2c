/*
 * Maps a LoginErrorThrowable to RefreshTokenReLoginFailure; every other throwable takes the
 * inherited NetworkThrowableMapper path.
 */
package com.evroria.vpn

import com.cyvano.vpn.http.api.error.LoginErrorThrowable
import com.evroria.vpn.util.NetworkThrowableMapper
import com.evroria.vpn.util.RefreshTokenReLoginFailure

internal class LocalThrowableMapper : NetworkThrowableMapper() {

    override fun mapThrowable(throwable: Throwable): Throwable {
        // Checked before delegating, so the parent mapping never receives login errors.
        return if (throwable is LoginErrorThrowable) {
            RefreshTokenReLoginFailure()
        } else {
            super.mapThrowable(throwable)
        }
    }
}
