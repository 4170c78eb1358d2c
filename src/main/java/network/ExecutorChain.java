/*
 * Builds a response pipeline: OkHttpRequestExecutor runs each request, the given HttpStatusFilter
 * keeps only status 200 responses, and ResponseBodyMapper flattens what is left into body streams.
 */
package network;

import rx.Observable;

public class ExecutorChain {
    private final OkHttpRequestExecutor executor;
    private final ResponseBodyMapper transform;

    public ExecutorChain(OkHttpRequestExecutor executor, ResponseBodyMapper transform) {
        this.executor = executor;
        this.transform = transform;
    }

    public Observable transform(Observable observable, HttpStatusFilter fallback) {
        return observable.map(this.executor).map(fallback).flatMap(this.transform);
    }
}
