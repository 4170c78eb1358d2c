/*
 * Wraps one NetworkConfiguration in an Observable whose cache gives every subscriber that same
 * value.
 */
package network;

import rx.Observable;

public class CachedObservable {
    private final Observable observable;

    public CachedObservable(NetworkConfiguration configuration) {
        this.observable = Observable.just(configuration).cache();
    }

    public Observable getObservable() {
        return this.observable;
    }
}
