package com.cyvano.vpn.sdk.tier.data.util;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

final class CompletableErrorMapper extends Lambda implements Function1 {
    Function1 mapper;

    /**
     * Maps the error through mapper and passes it to Completable.error; mapper must return a Throwable or the
     * cast throws.
     */
    public final CompletableSource mapThrowable(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        return Completable.error((Throwable) this.mapper.invoke(throwable));
    }

    @Override
    public Object invoke(Object obj) {
        return mapThrowable((Throwable) obj);
    }

    protected CompletableErrorMapper() {
        super(0);
    }
}
