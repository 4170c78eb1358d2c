/*
 * Returns a new i_2 when the throwable is a LoginErrorThrowable and passes every other throwable
 * to the h_2 superclass method.
 */
package com.evroria.vpn;

import com.cyvano.vpn.http.api.error.LoginErrorThrowable;

import g2.h_2;
import g2.i_2;

final class LoginErrorMapper extends h_2 {

    public LoginErrorMapper() {}

    @Override
    public Throwable a(Throwable throwable) {
        if (throwable instanceof LoginErrorThrowable) {
            return new i_2();
        }
        return super.a(throwable);
    }
}
