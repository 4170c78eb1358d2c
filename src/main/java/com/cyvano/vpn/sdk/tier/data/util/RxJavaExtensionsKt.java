/*
 * Turns an error from a Single into a different error chosen by a caller-supplied mapper, leaving
 * success values untouched. onErrorResumeNext hands each upstream Throwable to a small adapter
 * lambda, which invokes a local SingleErrorMapper. That mapper calls the caller's function and
 * wraps the returned Throwable in Single.error, so subscribers see the mapped error in place of
 * the original. The mapper is only called once an error actually arrives, not when the operator is
 * built.
 */
package com.cyvano.vpn.sdk.tier.data.util;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class RxJavaExtensionsKt {
    // Replaces any upstream error with an error built from the throwable returned by mapper.
    public static final Single onErrorMapThrowable(Single single, final Function1 mapper) {
        // Both checks run when the chain is built, so a null receiver or mapper fails right away
        // rather than at subscription.
        Intrinsics.checkNotNullParameter(single, "<this>");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        // Local class with arity 1 in the super call, matching the single Throwable argument that
        // invoke receives.
        final class SingleErrorMapper extends Lambda implements Function1 {
            final Function1 mapper;

            SingleErrorMapper(Function1 mapper) {
                super(1);
                this.mapper = mapper;
            }

            public final SingleSource mapThrowable(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                // The cast requires the caller's mapper to return a Throwable; any other type
                // fails inside the resume path.
                return Single.error((Throwable) this.mapper.invoke(throwable));
            }

            @Override
            public Object invoke(Object obj) {
                return mapThrowable((Throwable) obj);
            }
        }
        Function1 errorMapper = new SingleErrorMapper(mapper);
        // The resume function is only reached on error; each error yields a fresh Single.error
        // built from that error's mapped Throwable.
        Single resumed = single.onErrorResumeNext(o -> onErrorMapThrowable$lambda$0(errorMapper, o));
        Intrinsics.checkNotNullExpressionValue(resumed, "onErrorResumeNext(...)");
        return resumed;
    }

    /**
     * Adapts the resume callback to the Function1; the result is cast to SingleSource.
     */
    private static final SingleSource onErrorMapThrowable$lambda$0(Function1 mapper, Object p0) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) mapper.invoke(p0);
    }
}
