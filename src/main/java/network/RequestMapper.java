/*
 * Func1 base that lets subclasses rewrite each Request in prepareRequest before the shared
 * OkHttpRequestExecutor runs it, so the prepared request is the one that gets the Content-Type
 * header and is sent.
 */
package network;

import okhttp3.Request;

import rx.Observable;
import rx.functions.Func1;

public abstract class RequestMapper implements Func1 {
    private final OkHttpRequestExecutor requestExecutorFunction;

    public RequestMapper(OkHttpRequestExecutor requestExecutorFunction) {
        this.requestExecutorFunction = requestExecutorFunction;
    }

    public Observable executeRequest(Request request) {
        return this.requestExecutorFunction.execute(prepareRequest(request));
    }

    public abstract Request prepareRequest(Request request);

    @Override
    public Object call(Object input) {
        return executeRequest((Request) input);
    }
}
