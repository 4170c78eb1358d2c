/*
 * Function object that passes whatever it is invoked with to an RxJava 2 SingleEmitter's
 * onSuccess; $emitter must be assigned before the first invoke.
 */
package com.cyvano.vpn.core.util;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import io.reactivex.SingleEmitter;

final class SingleSuccessForwarder extends Lambda implements Function1 {
    SingleEmitter $emitter;

    public final void emitSuccess(Object obj) {
        this.$emitter.onSuccess(obj);
    }

    @Override
    public Object invoke(Object obj) {
        emitSuccess(obj);
        return Unit.INSTANCE;
    }

    protected SingleSuccessForwarder() {
        super(0);
    }
}
