package com.cyvano.vpn.sdk.tier.data.util;

import d3.Function1;

import e3.Intrinsics;
import e3.Lambda;

import t2.i_2;
import t2.j_2;

final class RxJavaExtensionsKt$onErrorMapThrowable$3 extends Lambda implements Function1 {
    Function1 mapper;

    /**
     * Maps the error through mapper and passes it to i_2.b; mapper must return a Throwable or the
     * cast throws.
     */
    public final j_2 mapThrowable(Throwable throwable) {
        Intrinsics.g(throwable, "throwable");
        return i_2.b((Throwable) this.mapper.invoke(throwable));
    }

    @Override
    public Object invoke(Object obj) {
        return mapThrowable((Throwable) obj);
    }

    protected RxJavaExtensionsKt$onErrorMapThrowable$3() {
        super(0);
    }
}
