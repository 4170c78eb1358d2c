package network;

import y3.D_2;

public abstract class HttpStatusFilter implements a4.e_2 {
    public static Boolean isHttpOk(D_2 httpResponse) {
        // Only exactly 200 counts. Other 2xx codes such as 204 take the error path.
        return httpResponse.n() == 200;
    }

    private W3.e_2 errorObservable(Object response) {
        // The subclass decides which Throwable the fallback output becomes.
        return W3.e_2.o(toThrowable(response));
    }

    // Passes 200 responses through; otherwise the fallback output is turned into an error.
    public W3.e_2 handleResponse(W3.e_2 observable) {
        return observable.p(response -> isHttpOk((D_2) response))
            .X(W3.e_2.x(observable).r(new ResponseBodyMapper()).r(fallback()).r(response -> errorObservable(response)));
    }

    public abstract a4.e_2 fallback();

    public abstract Throwable toThrowable(Object response);

    @Override
    public Object d(Object observable) {
        return handleResponse((W3.e_2) observable);
    }
}
