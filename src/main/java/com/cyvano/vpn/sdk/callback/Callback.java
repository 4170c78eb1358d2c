/*
 * Wraps an RxJava Observable so callers can subscribe with Kotlin function callbacks, cancel, and
 * subscribe again. doOnNext, doOnError and blockCurrentThread only change stored state that later
 * subscribe calls read. Each subscribe then either blocks on the observable or delivers results on
 * the Android main thread. Only the non-blocking path keeps its subscription, and each new one
 * cancels the previous.
 */
package com.cyvano.vpn.sdk.callback;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;

import rx.functions.Action1;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * @description Used to wrap a Subscription from an observable. Also to allow a user to resubscribe
 * and unsubscribe as needed.
 * <p>
 * This currently only observes on the Main Thread.
 */
public class Callback<T> implements ICallback<T> {

    private final Observable<T> observable;
    /**
     * Both defaults do nothing and return Unit. doOnNext(null) or doOnError(null) can still make a
     * field null, and subscribe then passes a null action on to RxJava.
     */
    private Function1 onNextCallback = o -> Unit.INSTANCE;
    private Function1 onErrorCallback = it -> Unit.INSTANCE;
    private Scheduler observeOnScheduler = AndroidSchedulers.mainThread();
    private Subscription subscription;
    /**
     * Set by blockCurrentThread and never cleared, so every later subscribe blocks.
     */
    private boolean isCurrentThreadBlocked;

    public Callback(Observable observable) {
        this.observable = observable;
    }

    @Override
    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public ICallback resubscribe() {
        // Null arguments keep the stored callbacks, so this starts a new subscription with the
        // latest ones.
        return subscribe(null, null);
    }

    @Override
    public ICallback subscribe(Function1 onNext, Function1 onError) {
        // A null argument keeps the stored callback: after doOnError(g), subscribe(f, null) uses f
        // and g and stores f for later calls.
        onNextCallback = onNext == null? onNextCallback : onNext;
        onErrorCallback = onError == null? onErrorCallback : onError;
        // The subscription keeps the callbacks set at this point
        Function1 nextCallback = onNextCallback;
        Function1 errorCallback = onErrorCallback;

        if (isCurrentThreadBlocked) {
            Action1 onNextAction = nextCallback != null? o -> invokeNextBlocking(nextCallback, o) : null;
            Action1 onErrorAction = errorCallback != null? o -> invokeErrorBlocking(errorCallback, o) : null;

            // Returns only after the observable completes or fails, running the actions on the
            // calling thread. The result is not kept, so unsubscribe cannot reach it.
            observable.toBlocking()
                    .subscribe(onNextAction, onErrorAction);

        } else {
            Action1 onNextAction = nextCallback != null? o -> invokeNextAsync(nextCallback, o) : null;
            Action1 onErrorAction = errorCallback != null? o -> invokeError(errorCallback, (Throwable) o) : null;

            // This cancels the previous subscription before replacing it, so only the newest
            // subscription delivers to callbacks.
            unsubscribe();
            subscription = observable.observeOn(observeOnScheduler)
                    .subscribe(onNextAction, onErrorAction);
        }
        return this;
    }

    @Override
    public ICallback blockCurrentThread() {
        isCurrentThreadBlocked = true;
        return this;
    }

    @Override
    public Callback doOnError(Function1 onError) {
        // Replaces the callback even with null, unlike subscribe; a subscription already running
        // keeps the callback it captured.
        this.onErrorCallback = onError;
        return this;
    }

    @Override
    public Callback doOnNext(Function1 onNext) {
        this.onNextCallback = onNext;
        return this;
    }

    private static void invokeErrorBlocking(Function1 Mapper, Object o) {
        Mapper.invoke(o);
    }

    private static void invokeNextBlocking(Function1 Mapper, Object o) {
        Mapper.invoke(o);
    }

    private static void invokeNextAsync(Function1 Mapper, Object o) {
        Mapper.invoke(o);
    }

    private static void invokeError(Function1 Mapper, Throwable o) {
        Mapper.invoke(o);
    }
}
