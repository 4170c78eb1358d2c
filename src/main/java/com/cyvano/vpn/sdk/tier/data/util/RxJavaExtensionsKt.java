package com.cyvano.vpn.sdk.tier.data.util;

import d3.Function1;

import e3.Intrinsics;
import e3.Lambda;

import t2.Single;
import t2.u_2;

public final class RxJavaExtensionsKt {
    // Replaces any upstream error with an error built from the throwable returned by mapper.
    public static final Single onErrorMapThrowable(Single single, final Function1 mapper) {
        Intrinsics.g(single, "<this>");
        Intrinsics.g(mapper, "mapper");
        // Wraps mapper so each upstream error becomes a failed Single carrying whatever mapper
        // returns.
        final class SingleErrorMapper extends Lambda implements Function1 {
            final Function1 mapper;

            SingleErrorMapper(Function1 mapper) {
                super(1);
                this.mapper = mapper;
            }

            public final u_2 mapThrowable(Throwable throwable) {
                Intrinsics.g(throwable, "throwable");
                // The cast throws ClassCastException if mapper returns anything but a Throwable.
                return Single.error((Throwable) this.mapper.invoke(throwable));
            }

            @Override
            public Object invoke(Object obj) {
                return mapThrowable((Throwable) obj);
            }
        }
        Function1 errorMapper = new SingleErrorMapper(mapper);
        // Only errors are rerouted; success values pass through as they are.
        Single resumed = single.onErrorResumeNext(o -> onErrorMapThrowable$lambda$0(errorMapper, o));
        Intrinsics.f(resumed, "onErrorResumeNext(...)");
        return resumed;
    }

    /**
     * Adapts the resume callback to the Function1; the result is cast to u_2.
     */
    private static final u_2 onErrorMapThrowable$lambda$0(Function1 mapper, Object p0) {
        Intrinsics.g(mapper, "$tmp0");
        Intrinsics.g(p0, "p0");
        return (u_2) mapper.invoke(p0);
    }
}
