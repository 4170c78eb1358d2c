package com.cyvano.vpn.sdk.tier.data.util;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

final class ObservableErrorMapper extends Lambda implements Function1 {
    Function1 mapper;

    /**
     * Maps the error through mapper and passes it to Observable.error; mapper must return a Throwable or the
     * cast throws.
     */
    public final ObservableSource mapThrowable(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        return Observable.error((Throwable) this.mapper.invoke(throwable));
    }

    @Override
    public Object invoke(Object obj) {
        return mapThrowable((Throwable) obj);
    }

    protected ObservableErrorMapper() {
        super(0);
    }
}
