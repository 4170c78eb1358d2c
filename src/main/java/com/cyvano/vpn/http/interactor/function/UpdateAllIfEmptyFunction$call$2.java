package com.cyvano.vpn.http.interactor.function;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.cyvano.log.AppLogger;

/**
 * Has no state besides INSTANCE, so every seeding call shares one handler.
 */
final class UpdateAllIfEmptyFunction$call$2 extends Lambda implements Function1 {
    public static final UpdateAllIfEmptyFunction$call$2 INSTANCE = new UpdateAllIfEmptyFunction$call$2();

    UpdateAllIfEmptyFunction$call$2() {
        super(1);
    }

    public final void logError(Throwable throwable) {
        AppLogger appLogger = AppLogger.INSTANCE;
        Intrinsics.checkNotNull(throwable);
        appLogger.error(throwable, "Error on database seed function");
    }

    @Override
    public Object invoke(Object obj) {
        logError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
