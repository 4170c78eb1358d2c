/*
 * Adapts an RxJava 1 rx.Observable into an RxJava 2 Observable. toRx2Observable wraps the source
 * in Observable.create, so each downstream subscriber runs subscribeTo, which subscribes to the
 * source afresh with three callbacks. Items go through ObservableNextForwarder, errors through
 * ObservableErrorForwarder, and completion goes straight to onComplete. The resulting RxJava 1
 * subscription is tied to the emitter, so disposing downstream also unsubscribes upstream.
 */
package com.cyvano.vpn.core.util;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public final class RxExtensionsKt {
    public static final Observable toRx2Observable(rx.Observable source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Observable observable = Observable.create(emitter -> subscribeTo(source, emitter));
        Intrinsics.checkNotNullExpressionValue(observable, "create(...)");
        return observable;
    }

    private static final void subscribeTo$lambda$0$lambda$0(Function1 mapper, Object obj) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        mapper.invoke(obj);
    }

    private static final void subscribeTo$lambda$0$lambda$1(Function1 mapper, Object obj) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        mapper.invoke(obj);
    }

    private static final void subscribeTo$lambda$0$lambda$2(ObservableEmitter observableEmitter) {
        Intrinsics.checkNotNullParameter(observableEmitter, "$emitter");
        observableEmitter.onComplete();
    }

    // Forwards the source's items, error and completion to the new emitter
    private static final void subscribeTo(rx.Observable source, ObservableEmitter observableEmitter) {
        Intrinsics.checkNotNullParameter(source, "$this_toRx2Observable");
        Intrinsics.checkNotNullParameter(observableEmitter, "emitter");
        try {
            Function1 onNext = new ObservableNextForwarder(observableEmitter);
            Function1 onError = new ObservableErrorForwarder(observableEmitter);
            // If subscribe itself throws, no cancellable is registered, and the catch below
            // reports the failure to the emitter instead.
            rx.Subscription subscription = source.subscribe(o -> subscribeTo$lambda$0$lambda$0(onNext, o),
                    o -> subscribeTo$lambda$0$lambda$1(onError, o),
                    () -> subscribeTo$lambda$0$lambda$2(observableEmitter));
            // Without this, disposing the RxJava 2 side would leave the source emitting into a
            // disposed emitter.
            observableEmitter.setCancellable(subscription::unsubscribe);
        } catch (Exception e) {
            observableEmitter.onError(e);
        }
    }
}
