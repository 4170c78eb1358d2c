package network;

/**
 * Same pipeline as RequestChain, but requests go to the executor with no prepareRequest step.
 */
public class ExecutorChain {
    private final OkHttpRequestExecutor executor;
    private final ResponseBodyMapper transform;

    public ExecutorChain(OkHttpRequestExecutor executor, ResponseBodyMapper transform) {
        this.executor = executor;
        this.transform = transform;
    }

    public W3.e_2 transform(W3.e_2 observable, HttpStatusFilter fallback) {
        return observable.B(this.executor).B(fallback).r(this.transform);
    }
}
