/*
 * Func1 that turns an Observable of OkHttp responses into one that keeps only status 200.
 * Subclasses supply fallback, which is applied to body streams, and toThrowable, which turns
 * fallback's output into the error that ends the stream.
 */
package network;

import okhttp3.Response;

import rx.Observable;
import rx.functions.Func1;

public abstract class HttpStatusFilter implements Func1 {
    public static Boolean isHttpOk(Response httpResponse) {
        return httpResponse.code() == 200;
    }

    private Observable errorObservable(Object response) {
        return Observable.error(toThrowable(response));
    }

    // Passes 200 responses through; otherwise the fallback output is turned into an error.
    public Observable handleResponse(Observable observable) {
        // switchIfEmpty runs only when no 200 arrives. Wrapping the source in just lets
        // ResponseBodyMapper subscribe to it again and stream those non-200 bodies into fallback.
        return observable.filter(response -> isHttpOk((Response) response))
            .switchIfEmpty(Observable.just(observable).flatMap(new ResponseBodyMapper()).flatMap(fallback()).flatMap(response -> errorObservable(response)));
    }

    public abstract Func1 fallback();

    public abstract Throwable toThrowable(Object response);

    @Override
    public Object call(Object observable) {
        return handleResponse((Observable) observable);
    }
}
