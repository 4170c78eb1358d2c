package network;

import java.io.IOException;

import connectivity.NetworkStateProvider;
import e3.m_2;
import com.cyvano.log.AppLogger;
import y3.B_2;
import y3.C_2;
import y3.D_2;
import y3.z_2;

public final class OkHttpRequestExecutor implements a4.e_2 {
    private final NetworkStateProvider networkStateProvider;
    private final z_2 okHttpClient;

    public OkHttpRequestExecutor(z_2 okHttpClient, NetworkStateProvider networkStateProvider) {
        m_2.g(okHttpClient, "okHttpClient");
        m_2.g(networkStateProvider, "networkStateProvider");
        this.okHttpClient = okHttpClient;
        this.networkStateProvider = networkStateProvider;
    }

    private final void logRequestBody(B_2 request) {
        C_2 body = request.a();
        String str = null;
        if (body != null) {
            str = body.toString();
        }
        if (str == null) {
            str = "Empty request body";
        }
        AppLogger.INSTANCE.info(request.toString());
        AppLogger.INSTANCE.info(str);
    }

    private final B_2 addContentType(B_2 request) {
        // Every request is sent with the JSON Content-Type from MediaTypes, whatever its body.
        B_2 built = request.h().a("Content-Type", MediaTypes.jsonMediaType.toString()).b();
        m_2.f(built, "build(...)");
        return built;
    }

    public W3.e_2 execute(B_2 request) {
        m_2.g(request, "request");
        B_2 addContentType = addContentType(request);
        // Logging happens before the connectivity check, so requests that fail fast are still
        // logged, with the added header.
        logRequestBody(addContentType);
        int connectionState = this.networkStateProvider.getConnectionState();
        // State 2 fails fast with EmptyResponseException, and no call is made.
        if (connectionState == 2) {
            W3.e_2 error = W3.e_2.o(new EmptyResponseException());
            m_2.f(error, "error(...)");
            return error;
        }
        this.okHttpClient.q().a();
        y3.e_2 call = this.okHttpClient.b(addContentType);
        try {
            D_2 response = call.a();
            // A null response and an IOException both end as a NetworkException naming j() of the
            // request. Only the IOException case keeps a cause.
            if (response != null) {
                // The status is not checked here. Non-200 responses are emitted and left to
                // HttpStatusFilter.
                W3.e_2 result = W3.e_2.x(response);
                m_2.f(result, "just(...)");
                return result;
            }
            RuntimeException nullResponse = Z3.b_2.c(new NetworkException("Response was null for: " + addContentType.j()));
            m_2.f(nullResponse, "propagate(...)");
            throw nullResponse;
        } catch (IOException e) {
            RuntimeException callFailure = Z3.b_2.c(new NetworkException("Exception thrown during call: " + addContentType.j(), e));
            m_2.f(callFailure, "propagate(...)");
            throw callFailure;
        }
    }

    @Override
    public Object d(Object obj) {
        return execute((B_2) obj);
    }
}
