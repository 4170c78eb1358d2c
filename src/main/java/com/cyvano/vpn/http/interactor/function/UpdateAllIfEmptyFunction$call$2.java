package com.cyvano.vpn.http.interactor.function;

import P2.u_2;

import d3.l_2;

import e3.m_2;
import e3.n_2;

import com.cyvano.log.AppLogger;

/**
 * Has no state besides INSTANCE, so every seeding call shares one handler.
 */
final class UpdateAllIfEmptyFunction$call$2 extends n_2 implements l_2 {
    public static final UpdateAllIfEmptyFunction$call$2 INSTANCE = new UpdateAllIfEmptyFunction$call$2();

    UpdateAllIfEmptyFunction$call$2() {
        super(1);
    }

    public final void logError(Throwable throwable) {
        AppLogger appLogger = AppLogger.INSTANCE;
        m_2.d(throwable);
        appLogger.error(throwable, "Error on database seed function");
    }

    @Override
    public Object k(Object obj) {
        logError((Throwable) obj);
        return u_2.a;
    }
}
