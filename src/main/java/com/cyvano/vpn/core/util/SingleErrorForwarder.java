/*
 * Function object that passes a Throwable to an RxJava 2 SingleEmitter's onError; the constructor
 * leaves $emitter unset, so it must be assigned before invoke runs.
 */
package com.cyvano.vpn.core.util;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import io.reactivex.SingleEmitter;

final class SingleErrorForwarder extends Lambda implements Function1 {
    SingleEmitter $emitter;

    public final void emitError(Throwable error) {
        this.$emitter.onError(error);
    }

    @Override
    public Object invoke(Object obj) {
        emitError((Throwable) obj);
        return Unit.INSTANCE;
    }

    protected SingleErrorForwarder() {
        super(0);
    }
}
