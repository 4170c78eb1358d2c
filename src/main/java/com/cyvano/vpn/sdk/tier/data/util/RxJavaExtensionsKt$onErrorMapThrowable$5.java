package com.cyvano.vpn.sdk.tier.data.util;

import M3.a_2;

import d3.Function1;

import e3.Intrinsics;
import e3.Lambda;

import t2.h_2;

final class RxJavaExtensionsKt$onErrorMapThrowable$5 extends Lambda implements Function1 {
    Function1 mapper;

    /**
     * Maps the error through mapper and passes it to h_2.b; mapper must return a Throwable or the
     * cast throws.
     */
    public final a_2 mapThrowable(Throwable throwable) {
        Intrinsics.g(throwable, "throwable");
        return h_2.b((Throwable) this.mapper.invoke(throwable));
    }

    @Override
    public Object invoke(Object obj) {
        return mapThrowable((Throwable) obj);
    }

    protected RxJavaExtensionsKt$onErrorMapThrowable$5() {
        super(0);
    }
}
