/*
 * Same pipeline shape as ExecutorChain, except that a RequestMapper first prepares each request
 * before running it, then the HttpStatusFilter and ResponseBodyMapper steps follow.
 */
package network;

import rx.Observable;

public class RequestChain {
    private final RequestMapper mapper;
    private final ResponseBodyMapper transform;

    public RequestChain(RequestMapper mapper, ResponseBodyMapper transform) {
        this.mapper = mapper;
        this.transform = transform;
    }

    public Observable transform(Observable observable, HttpStatusFilter fallback) {
        return observable.map(this.mapper).map(fallback).flatMap(this.transform);
    }
}
