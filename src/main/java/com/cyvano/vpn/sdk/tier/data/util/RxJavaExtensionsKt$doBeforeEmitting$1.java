package com.cyvano.vpn.sdk.tier.data.util;

import d3.Function1;

import e3.Intrinsics;
import e3.Lambda;

import t2.b_2;
import t2.Single;
import t2.u_2;

/**
 * Wraps each incoming value in Single.just and hands it to completable's b.
 */
final class RxJavaExtensionsKt$doBeforeEmitting$1 extends Lambda implements Function1 {
    b_2 completable;

    @Override
    public final u_2 invoke(Object it) {
        Intrinsics.g(it, "it");
        return this.completable.b(Single.just(it));
    }

    protected RxJavaExtensionsKt$doBeforeEmitting$1() {
        super(0);
    }
}
