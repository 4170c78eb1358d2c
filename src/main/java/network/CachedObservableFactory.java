/*
 * Provider that builds a CachedObservable from the configuration returned by the wrapped provider.
 */
package network;

import javax.inject.Provider;

public final class CachedObservableFactory implements Provider {
    private final Provider provider;

    public CachedObservableFactory(Provider provider) {
        this.provider = provider;
    }

    public static CachedObservableFactory create(Provider provider) {
        return new CachedObservableFactory(provider);
    }

    public static CachedObservable createObservable(NetworkConfiguration configuration) {
        return new CachedObservable(configuration);
    }

    @Override
    public CachedObservable get() {
        // The cast needs the wrapped provider to yield a NetworkConfiguration, or a
        // ClassCastException is thrown; each call builds a new CachedObservable.
        return createObservable((NetworkConfiguration) this.provider.get());
    }
}
