package network;

public class RequestChain {
    private final RequestMapper mapper;
    private final ResponseBodyMapper transform;

    public RequestChain(RequestMapper mapper, ResponseBodyMapper transform) {
        this.mapper = mapper;
        this.transform = transform;
    }

    public W3.e_2 transform(W3.e_2 observable, HttpStatusFilter fallback) {
        // Order matters: the mapper runs first, then the status filter, then transform.
        return observable.B(this.mapper).B(fallback).r(this.transform);
    }
}
