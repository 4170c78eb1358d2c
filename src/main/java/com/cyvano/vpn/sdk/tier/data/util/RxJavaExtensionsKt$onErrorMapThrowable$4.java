package com.cyvano.vpn.sdk.tier.data.util;

import d3.Function1;

import e3.Intrinsics;
import e3.Lambda;

import t2.k_2;
import t2.n_2;

final class RxJavaExtensionsKt$onErrorMapThrowable$4 extends Lambda implements Function1 {
    Function1 mapper;

    /**
     * Maps the error through mapper and passes it to k_2.h; mapper must return a Throwable or the
     * cast throws.
     */
    public final n_2 mapThrowable(Throwable throwable) {
        Intrinsics.g(throwable, "throwable");
        return k_2.h((Throwable) this.mapper.invoke(throwable));
    }

    @Override
    public Object invoke(Object obj) {
        return mapThrowable((Throwable) obj);
    }

    protected RxJavaExtensionsKt$onErrorMapThrowable$4() {
        super(0);
    }
}
