/*
 * Used as a function from any value to a Single that emits that value only after the stored
 * completable completes; if the completable errors, the Single errors instead.
 */
package com.cyvano.vpn.sdk.tier.data.util;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

/**
 * Wraps each incoming value in Single.just and hands it to completable's andThen.
 */
final class ValueAfterCompletable extends Lambda implements Function1 {
    Completable completable;

    @Override
    public final SingleSource invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The completable must be assigned before the first call, or this throws
        // NullPointerException.
        return this.completable.andThen(Single.just(it));
    }

    protected ValueAfterCompletable() {
        super(0);
    }
}
