/*
 * Function object that passes every item it is invoked with to an RxJava 2 ObservableEmitter's
 * onNext; RxExtensionsKt creates one for each subscription.
 */
package com.cyvano.vpn.core.util;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import io.reactivex.ObservableEmitter;

final class ObservableNextForwarder extends Lambda implements Function1 {
    final ObservableEmitter $emitter;

    ObservableNextForwarder(ObservableEmitter observableEmitter) {
        super(1);
        this.$emitter = observableEmitter;
    }

    public final void emitNext(Object obj) {
        this.$emitter.onNext(obj);
    }

    @Override
    public Object invoke(Object obj) {
        // Any object is forwarded without a cast, and the Unit result is discarded by
        // RxExtensionsKt.
        emitNext(obj);
        return Unit.INSTANCE;
    }
}
