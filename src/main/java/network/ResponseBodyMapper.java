package network;

import java.io.InputStream;

import y3.D_2;

public class ResponseBodyMapper implements a4.e_2 {
    public W3.e_2 streamBodies(W3.e_2 responses) {
        return responses.B(new a4.e_2() {
            public InputStream toStream(D_2 response) {
                // Hands the body on as an open stream. The reader, such as JsonParser, must close
                // it.
                return response.c().c();
            }

            @Override
            public Object d(Object input) {
                return toStream((D_2) input);
            }
        });
    }

    @Override
    public Object d(Object input) {
        return streamBodies((W3.e_2) input);
    }
}
