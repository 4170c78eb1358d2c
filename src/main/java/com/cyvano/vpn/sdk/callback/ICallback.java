package com.cyvano.vpn.sdk.callback;

import kotlin.jvm.functions.Function1;

public interface ICallback<T> {

    void unsubscribe();

    ICallback resubscribe();

    ICallback subscribe(Function1 onNext, Function1 onError);

    /**
     * @description Used to tell the Callback to subscribe and return using the current thread.
     * This is not the default behavior. This is used if the caller just wants to block until
     * the Observable finishes.
     */
    ICallback blockCurrentThread();

    ICallback doOnError(Function1 onError);

    ICallback doOnNext(Function1 onNext);

    public static final class DefaultImpls {
        /**
         * Bit 1 of mask drops onNext and bit 2 drops onError. For example, a mask of 3 passes null
         * for both, which keeps the earlier callbacks, the same as resubscribe. A non-null handler
         * always throws.
         */
        public static ICallback subscribe(ICallback $this, Function1 onNext, Function1 onError, int mask, Object handler) {
            if(handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: subscribe");
            } else {
                if((mask & 1) != 0) {
                    onNext = null;
                }

                if((mask & 2) != 0) {
                    onError = null;
                }

                return $this.subscribe(onNext, onError);
            }
        }
    }
}
