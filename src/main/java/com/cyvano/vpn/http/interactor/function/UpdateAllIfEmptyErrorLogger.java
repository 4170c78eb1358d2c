/*
 * Logs a throwable from the database seed step through AppLogger and returns Unit, so it can serve
 * wherever a Function1 error callback is expected.
 */
package com.cyvano.vpn.http.interactor.function;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.cyvano.log.AppLogger;

/**
 * Has no state besides INSTANCE, so every seeding call shares one handler.
 */
final class UpdateAllIfEmptyErrorLogger extends Lambda implements Function1 {
    public static final UpdateAllIfEmptyErrorLogger INSTANCE = new UpdateAllIfEmptyErrorLogger();

    UpdateAllIfEmptyErrorLogger() {
        super(1);
    }

    public final void logError(Throwable throwable) {
        AppLogger appLogger = AppLogger.INSTANCE;
        // checkNotNull throws a NullPointerException for a null argument, so a null error fails
        // here and is never passed to the logger.
        Intrinsics.checkNotNull(throwable);
        appLogger.error(throwable, "Error on database seed function");
    }

    @Override
    public Object invoke(Object obj) {
        // The cast from Object means a non-Throwable argument fails with ClassCastException before
        // anything is logged.
        logError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
