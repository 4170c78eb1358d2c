/*
 * Provider that creates a new OkHttpRequestExecutor on each get from an OkHttpClient and an
 * INetworkStateProvider fetched from two wrapped providers. create and createInstance simply call
 * the constructors.
 */
package network;

import javax.inject.Provider;

import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider;

import okhttp3.OkHttpClient;

public final class OkHttpRequestExecutorFactory implements Provider {
    private final Provider clientProvider;
    private final Provider networkStateProviderProvider;

    /**
     * provider supplies the client and provider2 the network state provider, and create keeps the
     * same order.
     */
    public OkHttpRequestExecutorFactory(Provider provider, Provider provider2) {
        this.clientProvider = provider;
        this.networkStateProviderProvider = provider2;
    }

    public static OkHttpRequestExecutorFactory create(Provider provider, Provider provider2) {
        return new OkHttpRequestExecutorFactory(provider, provider2);
    }

    public static OkHttpRequestExecutor createInstance(OkHttpClient okHttpClient, INetworkStateProvider networkStateProvider) {
        return new OkHttpRequestExecutor(okHttpClient, networkStateProvider);
    }

    @Override
    public OkHttpRequestExecutor get() {
        // Order matters: the first provider must give the client and the second the
        // INetworkStateProvider, or the casts fail.
        return createInstance((OkHttpClient) this.clientProvider.get(), (INetworkStateProvider) this.networkStateProviderProvider.get());
    }
}
