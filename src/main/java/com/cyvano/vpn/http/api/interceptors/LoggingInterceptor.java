package com.cyvano.vpn.http.api.interceptors;

import K3.d_2;

import java.util.Objects;

import com.cyvano.log.AppLogger;

import y3.B_2;
import y3.C_2;
import y3.D_2;
import y3.w_2;

public final class LoggingInterceptor implements w_2 {

    @Override
    public D_2 a(w_2.a_2 chain) {
        B_2 request = chain.c();

        d_2 buffer = new d_2();

        // Only POST requests that have a body are written into the buffer; other methods log no
        // body content.
        if ("POST".equals(request.g())) {
            C_2 requestBody = request.a();
            if (requestBody != null) {
                requestBody.h(buffer);
            }
        }

        // The body is reported only by its character count, never by its content.
        AppLogger.INSTANCE.log("OkHttp Request \n%s \n%s \n%s \n%s",
                "Url: " + request.j(),
                "Using SSL: " + request.f(),
                "Headers: " + headerNames(request.e()),
                "Body: " + buffer.d0().length() + " characters"
        );

        D_2 response = chain.d(request);

        AppLogger.INSTANCE.log("OkHttp Response \n%s \n%s",
                "Response code: " + response.n(),
                "Headers: " + headerNames(response.E())
        );

        Objects.requireNonNull(response);
        return response;
    }

    /**
     * Logs header names only, never values. Each line is cut at its first colon, and lines with no
     * colon or a leading colon are dropped. Example: "X-Client: app" gives "X-Client".
     */
    private static String headerNames(Object headers) {
        StringBuilder names = new StringBuilder();
        for (String line : String.valueOf(headers).split("\n")) {
            int separator = line.indexOf(':');
            if (separator > 0) {
                names.append(line, 0, separator).append('\n');
            }
        }
        return names.toString();
    }
}
