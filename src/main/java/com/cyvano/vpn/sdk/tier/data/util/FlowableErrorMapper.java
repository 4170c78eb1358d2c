package com.cyvano.vpn.sdk.tier.data.util;

import org.reactivestreams.Publisher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Flowable;

final class FlowableErrorMapper extends Lambda implements Function1 {
    Function1 mapper;

    /**
     * Maps the error through mapper and passes it to Flowable.error; mapper must return a Throwable or the
     * cast throws.
     */
    public final Publisher mapThrowable(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        return Flowable.error((Throwable) this.mapper.invoke(throwable));
    }

    @Override
    public Object invoke(Object obj) {
        return mapThrowable((Throwable) obj);
    }

    protected FlowableErrorMapper() {
        super(0);
    }
}
