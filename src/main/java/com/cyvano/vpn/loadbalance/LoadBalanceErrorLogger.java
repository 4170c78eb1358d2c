/*
 * Side-effect function that logs a load-balancing Throwable through AppLogger and returns Unit,
 * since the Function1 contract expects a value.
 */
package com.cyvano.vpn.loadbalance;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.cyvano.log.AppLogger;

/**
 * @see  com.cyvano.vpn.loadbalance.CountryPriorityLoadBalance#balanceServers(java.lang.String)
 */
final class LoadBalanceErrorLogger extends Lambda implements Function1 {
    public static final LoadBalanceErrorLogger INSTANCE = new LoadBalanceErrorLogger();

    public final void logError(Throwable throwable) {
        AppLogger.INSTANCE.error(throwable, "Error calculating load balance.");
    }

    @Override
    public Object invoke(Object o) {
        // It only logs; used inside doOnError, the error still reaches the subscriber.
        this.logError((Throwable) o);
        return Unit.INSTANCE;
    }

    LoadBalanceErrorLogger() {
        super(1);
    }
}
