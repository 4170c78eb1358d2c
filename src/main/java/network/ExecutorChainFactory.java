/*
 * Provider that builds a new ExecutorChain on each get from an OkHttpRequestExecutor and a
 * ResponseBodyMapper taken from two wrapped providers. create and createChain are static shortcuts
 * to the constructors.
 */
package network;

import javax.inject.Provider;

public final class ExecutorChainFactory implements Provider {
    private final Provider executorProvider;
    private final Provider transformProvider;

    public ExecutorChainFactory(Provider executorProvider, Provider transformProvider) {
        this.executorProvider = executorProvider;
        this.transformProvider = transformProvider;
    }

    public static ExecutorChainFactory create(Provider executorProvider, Provider transformProvider) {
        return new ExecutorChainFactory(executorProvider, transformProvider);
    }

    public static ExecutorChain createChain(OkHttpRequestExecutor executor, ResponseBodyMapper transform) {
        return new ExecutorChain(executor, transform);
    }

    @Override
    public ExecutorChain get() {
        // The executor provider must come first and the transform provider second to match the
        // casts. Each get asks both providers again instead of reusing earlier values.
        return createChain(
            (OkHttpRequestExecutor) this.executorProvider.get(),
            (ResponseBodyMapper) this.transformProvider.get()
        );
    }
}
