package com.cyvano.vpn.core.util;

import P2.Unit;

import d3.Function1;

import e3.Lambda;

import t2.ObservableEmitter;

/**
 * Bound to one emitter at construction; invoke returns Unit because Function1 must return a value.
 */
final class RxExtensionsKt$toRx2Observable$1$1 extends Lambda implements Function1 {
    final ObservableEmitter $emitter;

    RxExtensionsKt$toRx2Observable$1$1(ObservableEmitter observableEmitter) {
        super(1);
        this.$emitter = observableEmitter;
    }

    public final void emitNext(Object obj) {
        this.$emitter.onNext(obj);
    }

    @Override
    public Object invoke(Object obj) {
        emitNext(obj);
        return Unit.INSTANCE;
    }
}
