package com.cyvano.vpn.sdk.tier.data.util;

import d3.Function1;

import e3.Intrinsics;
import e3.Lambda;

import t2.b_2;
import t2.f_2;

final class RxJavaExtensionsKt$onErrorMapThrowable$2 extends Lambda implements Function1 {
    Function1 mapper;

    /**
     * Maps the error through mapper and passes it to b_2.e; mapper must return a Throwable or the
     * cast throws.
     */
    public final f_2 mapThrowable(Throwable throwable) {
        Intrinsics.g(throwable, "throwable");
        return b_2.e((Throwable) this.mapper.invoke(throwable));
    }

    @Override
    public Object invoke(Object obj) {
        return mapThrowable((Throwable) obj);
    }

    protected RxJavaExtensionsKt$onErrorMapThrowable$2() {
        super(0);
    }
}
