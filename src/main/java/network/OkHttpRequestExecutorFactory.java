package network;

import javax.inject.Provider;

import connectivity.NetworkStateProvider;
import y3.z_2;

/**
 * Builds a new executor on every get() and reads both providers each time.
 */
public final class OkHttpRequestExecutorFactory implements Provider {
    private final Provider clientProvider;
    private final Provider networkStateProviderProvider;

    public OkHttpRequestExecutorFactory(Provider provider, Provider provider2) {
        this.clientProvider = provider;
        this.networkStateProviderProvider = provider2;
    }

    public static OkHttpRequestExecutorFactory create(Provider provider, Provider provider2) {
        return new OkHttpRequestExecutorFactory(provider, provider2);
    }

    public static OkHttpRequestExecutor createInstance(z_2 okHttpClient, NetworkStateProvider networkStateProvider) {
        return new OkHttpRequestExecutor(okHttpClient, networkStateProvider);
    }

    @Override
    public OkHttpRequestExecutor get() {
        // Order matters: the first provider must give the client and the second the
        // NetworkStateProvider, or the casts fail.
        return createInstance((z_2) this.clientProvider.get(), (NetworkStateProvider) this.networkStateProviderProvider.get());
    }
}
