package network;

import y3.B_2;

public abstract class RequestMapper implements a4.e_2 {
    private final OkHttpRequestExecutor requestExecutorFunction;

    public RequestMapper(OkHttpRequestExecutor requestExecutorFunction) {
        this.requestExecutorFunction = requestExecutorFunction;
    }

    public W3.e_2 executeRequest(B_2 request) {
        // Subclasses adjust the request in prepareRequest before it reaches the executor.
        return this.requestExecutorFunction.execute(prepareRequest(request));
    }

    public abstract B_2 prepareRequest(B_2 request);

    @Override
    public Object d(Object input) {
        return executeRequest((B_2) input);
    }
}
