/*
 * Function object that hands each Throwable it is invoked with to an RxJava 2 ObservableEmitter's
 * onError, so a one-argument callback can end the emitter's stream.
 */
package com.cyvano.vpn.core.util;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import io.reactivex.ObservableEmitter;

final class ObservableErrorForwarder extends Lambda implements Function1 {
    final ObservableEmitter $emitter;

    ObservableErrorForwarder(ObservableEmitter observableEmitter) {
        super(1);
        this.$emitter = observableEmitter;
    }

    public final void emitError(Throwable error) {
        this.$emitter.onError(error);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-Throwable argument; Unit is returned only
        // to satisfy Function1.
        emitError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
