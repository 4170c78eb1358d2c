/*
 * Func1 that maps an Observable of OkHttp responses to an Observable of their body byte streams.
 * map is lazy, so bodies are opened only once the result is subscribed.
 */
package network;

import java.io.InputStream;

import okhttp3.Response;

import rx.Observable;
import rx.functions.Func1;

public class ResponseBodyMapper implements Func1 {
    public Observable streamBodies(Observable responses) {
        return responses.map(new Func1() {
            public InputStream toStream(Response response) {
                return response.body().byteStream();
            }

            @Override
            public Object call(Object input) {
                return toStream((Response) input);
            }
        });
    }

    @Override
    public Object call(Object input) {
        return streamBodies((Observable) input);
    }
}
