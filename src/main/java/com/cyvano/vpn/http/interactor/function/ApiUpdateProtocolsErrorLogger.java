/*
 * Logs a throwable at error level via AppLogger and returns Unit, exposed as a single shared
 * instance. It is the error hook of the protocol-only update, and its message text matches the
 * combined update's logger.
 */
package com.cyvano.vpn.http.interactor.function;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.cyvano.log.AppLogger;

final class ApiUpdateProtocolsErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ApiUpdateProtocolsErrorLogger INSTANCE = new ApiUpdateProtocolsErrorLogger();

    ApiUpdateProtocolsErrorLogger() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable th) {
        logError(th);
        return Unit.INSTANCE;
    }

    public final void logError(Throwable th) {
        AppLogger appLogger = AppLogger.INSTANCE;
        appLogger.error(th, "Error fetching protocols and servers for update");
    }
}
